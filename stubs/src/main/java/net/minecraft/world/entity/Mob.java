// Plain stand-in for Minecraft's Mob
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	protected int f_21364_;
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		f_21342_ = new MoveControl(this);
		f_21344_ = m_6037_(level);
		// Goals are registered on clients too here; Minecraft's Mob registers them only
		// server-side.
		m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16).m_22266_(Attributes.f_22282_); }

	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { return !level.m_46859_(pos.m_7495_()); }

	protected void m_8099_() {
	}

	protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }

	public LivingEntity m_5448_() { return target; }

	public void m_6710_(LivingEntity t) { target = t; }

	public void m_21557_(boolean b) { noAi = b; }

	@Override
	public void m_8107_() {
		if (target != null && !target.m_6084_())
			target = null;
		if (!noAi)
			super.m_8107_();
	}

	@Override
	public boolean m_6469_(DamageSource src, float amount) {
		boolean hurt = super.m_6469_(src, amount);
		// Any living attacker becomes the target here; in Minecraft a Mob gains one only through
		// its goals.
		if (hurt && src.m_7639_() instanceof LivingEntity by && by != this)
			m_6710_(by);
		return hurt;
	}
}
