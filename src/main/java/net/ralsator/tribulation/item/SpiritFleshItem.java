/*
 * Food item built with FoodProperties values 4 and 0.6. Its m_5922_ override lets the base class
 * produce the returned stack, then runs SpiritFleshPlayerFinishesUsingItemProcedure on the entity.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralsator.tribulation.procedures.SpiritFleshPlayerFinishesUsingItemProcedure;

public class SpiritFleshItem extends Item {
	public SpiritFleshItem() {
		super(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.6f).m_38757_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// Runs after the base call has produced its result.
		SpiritFleshPlayerFinishesUsingItemProcedure.execute(entity);
		return retval;
	}
}
