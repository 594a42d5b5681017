// Plain stand-in for Minecraft's Level
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final List<String> standinParticles = new ArrayList<>();
	public final List<String> standinSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.m_216327_();
	protected long dayTime;

	protected Level(boolean clientSide) { f_46443_ = clientSide; }

	protected List<Entity> standinEntities() { return entities; }

	public Map<BlockPos, BlockState> standinBlocks() { return blocks; }

	public boolean m_5776_() { return f_46443_; }

	public MinecraftServer m_7654_() { return null; }

	public RegistryAccess m_9598_() { return RegistryAccess.STANDIN; }

	public DamageSources m_269111_() { return new DamageSources(m_9598_()); }

	public RandomSource m_213780_() { return random; }

	/**
	 * Fixed here; Minecraft reads the world's setting.
	 */
	public Difficulty m_46791_() { return Difficulty.NORMAL; }

	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

	public long m_8044_() { return dayTime; }

	public BlockState m_8055_(BlockPos pos) {
		BlockState s = blocks.get(pos);
		// Unset positions give stone below y 64 and air from 64 up, instead of chunk data.
		return s != null ? s : (pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
	}

	/**
	 * Flags are ignored and it always returns true, with no neighbor updates or height limit.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

	public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

	public boolean m_46805_(BlockPos pos) { return true; }

	public int m_141937_() { return -64; }

	/**
	 * Heightmap type is ignored: the result is one above the highest non-air block scanning down
	 * from y 319, so an untouched column gives 64.
	 */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = 319; y >= m_141937_(); y--)
			if (!m_46859_(new BlockPos(x, y, z)))
				return y + 1;
		return m_141937_();
	}

	private static Direction face(double dx, double dy, double dz) {
		double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
		if (ay >= ax && ay >= az)
			return dy < 0 ? Direction.UP : Direction.DOWN;
		return ax >= az ? (dx < 0 ? Direction.EAST : Direction.WEST) : (dz < 0 ? Direction.SOUTH : Direction.NORTH);
	}

	/**
	 * Samples every 0.05 blocks rather than tracing exact block shapes; the face comes from the
	 * largest axis of the step into the hit cell.
	 */
	public BlockHitResult m_45547_(ClipContext c) {
		Vec3 a = c.m_45702_(), b = c.m_45693_(), d = b.m_82546_(a);
		int n = (int) Math.ceil(d.m_82553_() / 0.05);
		BlockPos prev = BlockPos.m_274561_(a.f_82479_, a.f_82480_, a.f_82481_);
		for (int i = 0; i <= n; i++) {
			Vec3 p = n == 0 ? a : a.m_82549_(d.m_82490_((double) i / n));
			BlockPos bp = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			if (!m_46859_(bp)) {
				boolean same = bp.equals(prev);
				return new BlockHitResult(p, same ? face(d.f_82479_, d.f_82480_, d.f_82481_) : face(bp.m_123341_() - prev.m_123341_(), bp.m_123342_() - prev.m_123342_(), bp.m_123343_() - prev.m_123343_()), bp, same);
			}
			prev = bp;
		}
		return BlockHitResult.m_82426_(b, face(d.f_82479_, d.f_82480_, d.f_82481_), BlockPos.m_274561_(b.f_82479_, b.f_82480_, b.f_82481_));
	}

	public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> r = new ArrayList<>();
		for (Entity e : new ArrayList<>(standinEntities()))
			if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e)))
				r.add(cls.cast(e));
		return r;
	}

	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	protected void standinTickEntities() {
		for (Entity e : new ArrayList<>(entities))
			if (!e.m_213877_())
				e.m_8119_();
		entities.removeIf(e -> e.m_213877_() || e instanceof LivingEntity l && l.m_21224_());
	}

	/**
	 * Damage assumes full exposure and no blocks break; with r 4, an entity 4 away gets k 0.5, so
	 * 0.375 times 56 plus 1 is 22.
	 */
	public Explosion m_254877_(Entity src, DamageSource ds, ExplosionDamageCalculator calc, double x, double y, double z, float r, boolean fire, ExplosionInteraction i) {
		if (ds == null)
			ds = m_269111_().m_269079_(DamageTypes.f_268565_, src, src instanceof TraceableEntity t ? t.m_19749_() : src);
		double d = r * 2;
		Vec3 c = new Vec3(x, y, z);
		for (LivingEntity e : m_6443_(LivingEntity.class, new AABB(x - d, y - d, z - d, x + d, y + d, z + d), e -> e != src)) {
			double k = 1 - Math.sqrt(e.m_20238_(c)) / d;
			if (k >= 0)
				e.m_6469_(ds, (float) ((k * k + k) / 2 * 7 * d + 1));
		}
		standinSounds.add("minecraft:entity.generic.explode");
		standinParticles.add(r >= 2 ? "minecraft:explosion_emitter" : "minecraft:explosion");
		return new Explosion();
	}

	public Explosion m_255391_(Entity src, double x, double y, double z, float r, boolean fire, ExplosionInteraction i) { return m_254877_(src, null, null, x, y, z, r, fire, i); }

	protected void standinSound(SoundEvent s) { standinSounds.add(String.valueOf(s == null ? null : s.m_11660_())); }

	public void m_5594_(Player player, BlockPos pos, SoundEvent s, SoundSource src, float vol, float pitch) { standinSound(s); }

	public void m_6263_(Player player, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { standinSound(s); }

	public void m_7785_(double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch, boolean delay) { standinSound(s); }

	protected void standinParticle(ParticleOptions p) { standinParticles.add(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(p.m_6012_()))); }

	public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { standinParticle(p); }

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
