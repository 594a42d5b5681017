// Plain stand-in for Forge's EntityAttributeModificationEvent: adds attributes to the types' defaults
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
	public List<EntityType<? extends LivingEntity>> getTypes() {
		List<EntityType<? extends LivingEntity>> types = new ArrayList<>();
		for (EntityType<?> t : ForgeRegistries.ENTITY_TYPES.getValues())
			if (DefaultAttributes.m_22301_(t))
				types.add((EntityType<? extends LivingEntity>) t);
		return types;
	}
	/**
	 * Lacks Forge's overload taking a value, and applies at once rather than after the event.
	 */
	public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
		DefaultAttributes.put(type, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)).m_22266_(attribute).m_22265_());
	}
}
