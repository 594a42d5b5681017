// Plain stand-in for Forge's ForgeSpawnEggItem
package net.minecraftforge.common;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties props) {
		super(props);
		this.type = type;
	}

	public EntityType<?> getType(net.minecraft.nbt.CompoundTag tag) { return type.get(); }

	public InteractionResult m_6225_(UseOnContext ctx) {
		if (!(ctx.m_43725_() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		// Always spawns beside the clicked face and ignores spawner blocks, unlike Minecraft.
		if (type.get().m_262496_(level, ctx.m_8083_().m_121945_(ctx.m_43719_()), MobSpawnType.SPAWN_EGG) != null)
			ctx.m_43722_().m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
