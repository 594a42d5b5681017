/*
 * Recomputes the tFullArmorSet value on the Sorrowseer pieces in the entity's four armour slots.
 * When head, chest, legs and feet all hold their matching piece, all four stacks are set true.
 * Otherwise the head stack and any matching chest, legs or feet piece are set false.
 * SorrowseerAttributeProcedure reads this value to decide the MIST bonus. Only stacks in those
 * slots are written, so a piece that has been taken off keeps its last value until this runs again
 * while it is worn.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.init.TribulationModItems;

/**
 * Holds no state; the entity is passed in on each call.
 */
public class SorrowseerHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		// A null entity is skipped. For a non-living entity, every slot expression reads
		// ItemStack.f_41583_ instead of equipment.
		if (entity == null)
			return;
		// Tag every worn sorrowseer piece with whether the complete sorrowseer set is equipped
		if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_HELMET.get()
				&& (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_CHESTPLATE.get()
				&& (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_LEGGINGS.get()
				&& (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_BOOTS.get()) {
			(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", true);
			(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", true);
			(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", true);
			(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", true);
		} else {
			(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", false);
			// The head stack above is set false whatever it holds. The chest, legs and feet stacks
			// are set false only when they hold their Sorrowseer piece. This clearing is what
			// removes the MIST bonus from the pieces still worn once one piece is taken off.
			if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_CHESTPLATE.get())
				(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", false);
			if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_LEGGINGS.get())
				(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", false);
			if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == TribulationModItems.SORROWSEER_BOOTS.get())
				(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("tFullArmorSet", false);
		}
	}
}
