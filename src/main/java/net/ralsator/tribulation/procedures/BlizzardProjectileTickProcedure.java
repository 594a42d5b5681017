/*
 * Drives one call of a blizzard projectile, keeping its age in the "tLife" entry of its persistent
 * data. Each call emits a particle and sometimes the gale sound. While master has an ASCENSION
 * instance, every entity in a 2-block cube that passes DamageDealCheckProcedure is damaged, pushed
 * along master's look direction, and has its m_146917_ value raised; then m_146870_ is called on
 * the projectile. The projectile lives for (ASCENSION + 1) * 3 calls. When m_20072_ is true, it
 * also places Blocks.f_50449_ at its position and can end early.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class BlizzardProjectileTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity master, Entity immediatesourceentity) {
        if (master == null || immediatesourceentity == null)
            return;
        double multiplier = 0;
        double reach = 0;
        double dist = 0;
        if (!world.m_5776_()) {
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_175821_, x, y, z, 1, 0, 0, 0, 0);
            // The sound plays only when a random pick from 1 to 20 comes out as 1.
            if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 20)) {
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
                                .getValue(new ResourceLocation("tribulation:gale")), SoundSource.HOSTILE, 0.1f, 0.7f);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
                                .getValue(new ResourceLocation("tribulation:gale")), SoundSource.HOSTILE, 0.1f, 0.7f, false);
                    }
                }
            }
            if ((master instanceof LivingEntity _livingEntity35
                    ? _livingEntity35.m_21051_(TribulationModAttributes.ASCENSION.get()) != null
                    : false)) {
                // dist is the straight-line distance from master to the projectile; both the
                // damage and the push below divide by it, so entities struck farther from the
                // caster receive less.
                dist = Math.sqrt(Math.pow(master.m_20185_() - x, 2) + Math.pow(master.m_20186_() - y, 2) + Math.pow(master.m_20189_() - z, 2));
                // With reach fixed at 2, the box grows by 1 on each side, giving a 2-block cube.
                reach = 2;
                // For example, ASCENSION 30 gives a multiplier of 0.2; at dist 4, each axis of the
                // push adds the look component times 0.05.
                multiplier = ((master instanceof LivingEntity _livingEntity55
                        ? _livingEntity55.m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()
                        : 0)) / 150;
                {
                    Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(reach / 2),
                            e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if (DamageDealCheckProcedure.execute(master, entityiterator, true)) {
                            // The base value passed to SpellDamageCalculationProcedure is 0.2 /
                            // dist, so at dist 4 it is 0.05 before that procedure scales it.
                            entityiterator.m_6469_(new DamageSource(
                                    world.m_9598_().m_175515_(Registries.f_268580_)
                                            .m_246971_(DamageTypes.f_268444_),
                                    master), (float) SpellDamageCalculationProcedure.execute(master, (0.2 / dist)));
                            // Push along the caster's look direction, weaker the farther from the caster
                            entityiterator.m_20256_(new Vec3(
                                    ((entityiterator.m_20184_().m_7096_()) + (master.m_20154_().f_82479_ / dist) * multiplier),
                                    ((entityiterator.m_20184_().m_7098_()) + (master.m_20154_().f_82480_ / dist) * multiplier),
                                    ((entityiterator.m_20184_().m_7094_()) + (master.m_20154_().f_82481_ / dist) * multiplier)));
                            {
                                Entity _ent = entityiterator;
                                _ent.f_19789_ = 0;
                            }
                            {
                                Entity _ent = entityiterator;
                                // The added amount is ASCENSION/2 but at least 1, and the int cast
                                // truncates the sum; ASCENSION 1 adds 1, while ASCENSION 10 adds
                                // 5.
                                _ent.m_146917_((int) (entityiterator.m_146888_() + Math.max(1, (master instanceof LivingEntity _livingEntity106
                                        ? _livingEntity106.m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()
                                        : 0) / 2)));
                            }
                            // The loop does not break after this call, so every remaining entity
                            // in the list is still handled in the same call.
                            if (!immediatesourceentity.m_9236_().m_5776_())
                                immediatesourceentity.m_146870_();
                        }
                        // This call sits outside the check, so it reaches every entity in the box,
                        // including ones that did not pass DamageDealCheckProcedure.
                        entityiterator.m_20095_();
                    }
                }
            }
            // For example, ASCENSION 9 gives a limit of 30. tLife counts up once per call until it
            // reaches the limit, and the next call takes the removal branch.
            if (immediatesourceentity.getPersistentData().m_128459_("tLife") < ((((LivingEntity) master)
                    .m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) + 1) * 3) {
                {
                    Entity _ent = immediatesourceentity;
                    CompoundTag _entityData = _ent.getPersistentData();
                    _entityData.m_128347_("tLife", (immediatesourceentity.getPersistentData().m_128459_("tLife") + 1));
                }
            } else {
                if (!immediatesourceentity.m_9236_().m_5776_())
                    immediatesourceentity.m_146870_();
            }
            if (immediatesourceentity.m_20072_()) {
                world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50449_.m_49966_(), 3);
                // In that case, a random pick from 1 to 60 that comes out as 1 also triggers
                // m_146870_ on the projectile.
                if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 60)) {
                    if (!immediatesourceentity.m_9236_().m_5776_())
                        immediatesourceentity.m_146870_();
                }
            }
        }
    }
}
