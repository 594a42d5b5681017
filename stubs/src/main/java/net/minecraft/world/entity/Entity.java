// Plain stand-in for Minecraft's Entity
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final RandomSource random = RandomSource.m_216327_();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 motion = Vec3.f_82478_;
	private AABB box;
	private boolean onGround, noGravity, removed, silent, shiftKeyDown, sprinting;
	public float f_19789_;
	public boolean f_19864_, f_19794_;
	public int f_19797_;
	private int fire, frozen;
	private float maxUpStep;
	private CompoundTag persistentData;
	private Map<ResourceLocation, ICapabilityProvider> caps;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		m_6034_(0, 0, 0);
	}

	public EntityType<?> m_6095_() { return type; }

	public Level m_9236_() { return level; }

	public MinecraftServer m_20194_() { return level.m_7654_(); }

	public RandomSource m_217043_() { return random; }

	public double m_20185_() { return x; }

	public double m_20186_() { return y; }

	public double m_20189_() { return z; }

	public Vec3 m_20182_() { return new Vec3(x, y, z); }

	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		double w = type.m_20678_() / 2;
		box = new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
	}

	public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }

	public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

	public void m_20219_(Vec3 v) { m_146884_(v); }

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
	}

	public float m_146908_() { return yRot; }

	public void m_146922_(float r) { yRot = r; }

	public float m_146909_() { return xRot; }

	public void m_146926_(float r) { xRot = r; }

	public Vec2 m_20155_() { return new Vec2(xRot, yRot); }

	public float m_20192_() { return type.m_20679_() * 0.85f; }

	public double m_20188_() { return y + m_20192_(); }

	public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

	public Vec3 m_20299_(float partial) { return m_146892_(); }

	/**
	 * Ignores the partial tick, while Minecraft interpolates from the previous tick's rotation;
	 * the eye position above does the same.
	 */
	public Vec3 m_20252_(float partial) {
		double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
		return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public Vec3 m_20154_() { return m_20252_(1); }

	public Direction m_6350_() { return Direction.m_122364_(yRot); }

	/**
	 * Always aims from the eyes and ignores the anchor, while Minecraft aims from the feet or the
	 * eyes depending on the anchor.
	 */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 t) {
		double dx = t.f_82479_ - x, dy = t.f_82480_ - m_20188_(), dz = t.f_82481_ - z;
		m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
	}

	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }

	public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }

	public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

	public Vec3 m_20184_() { return motion; }

	public void m_20256_(Vec3 v) { motion = v; }

	public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); }

	public AABB m_20191_() { return box; }

	public float m_20205_() { return type.m_20678_(); }

	public float m_20206_() { return type.m_20679_(); }

	public boolean m_20096_() { return onGround; }

	public void m_20242_(boolean b) { noGravity = b; }

	public boolean m_20068_() { return noGravity; }

	public void m_274367_(float step) { maxUpStep = step; }

	public boolean m_20142_() { return sprinting; }

	public void m_6858_(boolean b) { sprinting = b; }

	public boolean m_6144_() { return shiftKeyDown; }

	public void m_20260_(boolean b) { shiftKeyDown = b; }

	/**
	 * Tests only the one block at the entity's position, while Minecraft tracks water contact over
	 * the bounding box each tick.
	 */
	public boolean m_20072_() { return level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_; }

	public void m_20225_(boolean b) { silent = b; }

	public boolean m_20067_() { return silent; }

	public Entity m_20201_() { return this; }

	public double m_6049_() { return 0; }

	/**
	 * Also applies a simple gravity, ground and drag step to every entity, which Minecraft's base
	 * entity tick does not do.
	 */
	public void m_8119_() {
		m_6075_();
		standinMove(0.08);
	}

	/**
	 * Counts fire down without dealing burn damage, unlike Minecraft.
	 */
	public void m_6075_() {
		f_19797_++;
		if (fire > 0)
			fire--;
	}

	protected void standinMove(double gravity) {
		Vec3 v = noGravity ? motion : motion.m_82520_(0, -gravity, 0);
		double nx = x + v.f_82479_, ny = y + v.f_82480_, nz = z + v.f_82481_, oy = y;
		boolean ground = false;
		if (!f_19794_ && v.f_82480_ <= 0)
			for (int by = (int) Math.floor(y - 1e-7); by >= Math.floor(ny); by--)
				if (!level.m_46859_(BlockPos.m_274561_(nx, by, nz))) {
					ny = by + 1;
					ground = true;
					v = new Vec3(v.f_82479_, 0, v.f_82481_);
					break;
				}
		m_6034_(nx, ny, nz);
		onGround = ground;
		BlockPos below = BlockPos.m_274561_(nx, ny - 0.2, nz);
		m_7840_(ny - oy, ground, level.m_8055_(below), below);
		double f = ground ? 0.546 : 0.91;
		motion = new Vec3(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
	}

	protected void m_7840_(double dy, boolean ground, BlockState state, BlockPos pos) {
		if (ground) {
			if (f_19789_ > 0)
				m_142535_(f_19789_, 1, standinDamage(DamageTypes.f_268671_, null, null));
			f_19789_ = 0;
		} else if (dy < 0)
			f_19789_ -= (float) dy;
	}

	public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

	public DamageSources m_269291_() { return level.m_269111_(); }

	protected DamageSource standinDamage(ResourceKey<DamageType> key, Entity direct, Entity cause) { return m_269291_().m_269079_(key, direct, cause); }

	/**
	 * Only sets the flag, while Minecraft also takes the entity out of its level.
	 */
	public void m_146870_() { removed = true; }

	public boolean m_213877_() { return removed; }

	public void revive() { removed = false; }

	public boolean m_6084_() { return !removed; }

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public Component m_7755_() { return type.m_20676_(); }

	public Component m_5446_() { return m_7755_(); }

	public boolean m_6469_(DamageSource source, float amount) { return false; }

	public void m_20254_(int seconds) { fire = Math.max(fire, seconds * 20); }

	public void m_20095_() { fire = 0; }

	public boolean m_6060_() { return fire > 0; }

	public int m_146888_() { return frozen; }

	public void m_146917_(int t) { frozen = t; }

	public void m_213846_(Component message) {
	}

	public Packet<ClientGamePacketListener> m_5654_() { return null; }

	/**
	 * Attaches capabilities on the first lookup, while Forge posts the attach event while the
	 * entity is being constructed.
	 */
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (caps == null) {
			AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
			MinecraftForge.EVENT_BUS.post(event);
			caps = event.getCapabilities();
		}
		for (ICapabilityProvider p : caps.values()) {
			LazyOptional<T> r = p.getCapability(cap, side);
			if (r.isPresent())
				return r;
		}
		return LazyOptional.empty();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
