/*
 * Defines a hostile monster that flies. The constructor installs a flying move control and m_6037_
 * a flying path navigation, and the m_20242_ and m_8107_ overrides keep passing true, so that flag
 * cannot be cleared. Its melee and stroll goals run only while procedure classes allow them, and
 * its tick and death hand off to procedures. Its handling of falls is emptied. The static init
 * registers a spawn rule and reads TribulationModEntities.VEIL_SPIRIT through get(), so that type
 * must already be registered. createAttributes supplies the base attribute values.
 */
package net.ralsator.tribulation.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModEntities;
import net.ralsator.tribulation.procedures.MeleeChaseRangeReturnProcedure;
import net.ralsator.tribulation.procedures.VeilSpiritEntityDiesProcedure;
import net.ralsator.tribulation.procedures.VeilSpiritFlightContinueConditionProcedure;
import net.ralsator.tribulation.procedures.VeilSpiritOnEntityTickUpdateProcedure;

public class VeilSpiritEntity extends Monster {
	/**
	 * Used when the entity is spawned from a network packet. The packet is not read; only the
	 * registered entity type and the level are passed on to the main constructor.
	 */
	public VeilSpiritEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TribulationModEntities.VEIL_SPIRIT.get(), world);
	}

	public VeilSpiritEntity(EntityType<VeilSpiritEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 10;
		this.m_21557_(false);
		// Replaces the default move control with FlyingMoveControl, which pairs with the
		// FlyingPathNavigation built in m_6037_.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) { return new FlyingPathNavigation(this, world); }

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Goal selector priority 1 is the lowest number, so this goal is preferred over the stroll
		// goals; its speed modifier is 1.2.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
			// Reach is this mob's width squared plus the target's width; for widths of 0.6 and 0.6
			// that gives 0.36 + 0.6 = 0.96.
			protected double m_6639_(LivingEntity entity) { return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_(); }

			@Override
			public boolean m_8036_() {
				double x = VeilSpiritEntity.this.m_20185_();
				double y = VeilSpiritEntity.this.m_20186_();
				double z = VeilSpiritEntity.this.m_20189_();
				Entity entity = VeilSpiritEntity.this;
				Level world = VeilSpiritEntity.this.m_9236_();
				return super.m_8036_() && MeleeChaseRangeReturnProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				double x = VeilSpiritEntity.this.m_20185_();
				double y = VeilSpiritEntity.this.m_20186_();
				double z = VeilSpiritEntity.this.m_20189_();
				Entity entity = VeilSpiritEntity.this;
				Level world = VeilSpiritEntity.this.m_9236_();
				return super.m_8045_() && MeleeChaseRangeReturnProcedure.execute(entity);
			}
		});
		// Added to the target selector, not the goal selector, so the mob retaliates against
		// whatever hurt it. The empty class array names no types to ignore.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		// Priority 3 stroll at speed 0.8 with interval 20. It picks points in open 3D space around
		// the mob instead of using the stock position choice.
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8D, 20) {
			@Override
			protected Vec3 m_7037_() {
				RandomSource random = VeilSpiritEntity.this.m_217043_();
				// Each axis moves by (r * 2 - 1) * 16 from the current position; for example, r =
				// 0.75 gives (1.5 - 1) * 16 = 8 blocks, and r = 0 gives -16.
				double dir_x = VeilSpiritEntity.this.m_20185_() + ((random.m_188501_() * 2 - 1) * 16);
				double dir_y = VeilSpiritEntity.this.m_20186_() + ((random.m_188501_() * 2 - 1) * 16);
				double dir_z = VeilSpiritEntity.this.m_20189_() + ((random.m_188501_() * 2 - 1) * 16);
				return new Vec3(dir_x, dir_y, dir_z);
			}

			@Override
			public boolean m_8036_() {
				double x = VeilSpiritEntity.this.m_20185_();
				double y = VeilSpiritEntity.this.m_20186_();
				double z = VeilSpiritEntity.this.m_20189_();
				Entity entity = VeilSpiritEntity.this;
				Level world = VeilSpiritEntity.this.m_9236_();
				return super.m_8036_() && VeilSpiritFlightContinueConditionProcedure.execute(world, x, y, z);
			}

			@Override
			public boolean m_8045_() {
				double x = VeilSpiritEntity.this.m_20185_();
				double y = VeilSpiritEntity.this.m_20186_();
				double z = VeilSpiritEntity.this.m_20189_();
				Entity entity = VeilSpiritEntity.this;
				Level world = VeilSpiritEntity.this.m_9236_();
				return super.m_8045_() && VeilSpiritFlightContinueConditionProcedure.execute(world, x, y, z);
			}
		});
		// A plain stroll at priority 4, which can still run when the gated priority-3 stroll does
		// not.
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() { return MobType.f_21640_; }

	@Override
	public double m_6049_() { return -0.35D; }

	@Override
	public SoundEvent m_7975_(DamageSource ds) { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")); }

	@Override
	public SoundEvent m_5592_() { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")); }

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

	@Override
	public void m_6667_(DamageSource source) {
		// super runs first, then VeilSpiritEntityDiesProcedure receives the level, this mob and
		// the entity from source.m_7639_().
		super.m_6667_(source);
		VeilSpiritEntityDiesProcedure.execute(this.m_9236_(), this, source.m_7639_());
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called on every m_6075_ after super has run, so the coordinates passed in reflect any
		// movement super applied.
		VeilSpiritOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is discarded, so every call, including one passing false, sets true.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Whatever super.m_8107_ leaves, this call routes through the override above, so the flag
		// is true afterward.
		this.m_20242_(true);
	}

	public static void init() {
		// Spawn rule uses ON_GROUND placement at the MOTION_BLOCKING_NO_LEAVES height. A spawn is
		// allowed only when the difficulty is not PEACEFUL and both Monster.m_219009_ and
		// Mob.m_217057_ pass; && stops at the first check that fails.
		SpawnPlacements.m_21754_(TribulationModEntities.VEIL_SPIRIT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and overrides six values. Each m_22268_ call returns the
		// builder, which is reassigned and handed back for the caller to build.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 1024);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		return builder;
	}
}
