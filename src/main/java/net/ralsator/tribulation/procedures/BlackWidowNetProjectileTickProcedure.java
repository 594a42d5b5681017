/*
 * Runs once per call for a net projectile whose owner is master, keeping a tick counter "tLife" in
 * the projectile's persistent data across calls. While master has a MALICE attribute instance, the
 * net sets its own f_19794_ flag and m_20242_. It then zeroes the motion of nearby entities that
 * pass DamageDealCheckProcedure, damages them while tLife is between 31 and 39, and advances the
 * counter. Once tLife reaches 40, or when master has no MALICE instance, m_146870_ is called on
 * the net. The net's own motion is zeroed when SolidBlockCheckProcedure reports true at its
 * position.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class BlackWidowNetProjectileTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity master, Entity immediatesourceentity) {
        if (master == null || immediatesourceentity == null)
            return;
        double scaling = 0;
        double reach = 0;
        if (!world.m_5776_()) {
            {
                Entity _ent = immediatesourceentity;
                // Both flags are set again on every call, so they stay set for the net's whole
                // life.
                _ent.f_19794_ = true;
                if (!_ent.m_20068_()) {
                    _ent.m_20242_(true);
                }
            }
            // Only the MALICE instance is checked here; the values below are read from ARDOR.
            if ((master instanceof LivingEntity _livingEntity21
                    ? _livingEntity21.m_21051_(TribulationModAttributes.MALICE.get()) != null
                    : false)) {
                scaling = Math.sqrt((master instanceof LivingEntity _livingEntity27
                        ? _livingEntity27.m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()
                        : 0)) / 8;
                // The search radius comes from master's ARDOR value; for example, ARDOR 16 gives
                // reach 4, and the box below becomes a 4-block cube centred on the net.
                reach = Math.sqrt((master instanceof LivingEntity _livingEntity37
                        ? _livingEntity37.m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()
                        : 0));
                {
                    Vec3 _center = new Vec3(x, y, z);
                    // The box is a single point grown by reach/2 on every side; the nearest-first
                    // sort does not change what happens, because every entity in the list is
                    // handled the same way.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(reach / 2),
                            e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
                            .toList();
                    for (Entity entityiterator : _entfound) {
                        if (DamageDealCheckProcedure.execute(master, entityiterator, true)) {
                            // This runs on every call while the net exists, so a caught entity
                            // cannot build up speed between ticks.
                            entityiterator.m_20256_(new Vec3(0, 0, 0));
                        }
                    }
                }
                // tLife values below 40 keep the net; the inner test only lets damage through at
                // 31 through 39, which is nine calls.
                if (immediatesourceentity.getPersistentData().m_128459_("tLife") < 40) {
                    if (immediatesourceentity.getPersistentData().m_128459_("tLife") > 30) {
                        {
                            Vec3 _center = new Vec3(x, y, z);
                            List<Entity> _entfound = world
                                    .m_6443_(Entity.class, new AABB(_center, _center).m_82400_(reach / 2), e -> true)
                                    .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                            for (Entity entityiterator : _entfound) {
                                if (DamageDealCheckProcedure.execute(master, entityiterator, true)) {
                                    // The amount is master's Attributes.f_22281_ value, the damage
                                    // type is DamageTypes.f_268566_, and master is credited as the
                                    // cause.
                                    entityiterator.m_6469_(new DamageSource(
                                            world.m_9598_().m_175515_(Registries.f_268580_)
                                                    .m_246971_(DamageTypes.f_268566_),
                                            master), (float) (master instanceof LivingEntity _livingEntity186
                                                    ? _livingEntity186.m_21051_(Attributes.f_22281_).m_22135_()
                                                    : 0));
                                    // Called after each damaging hit with master and the entity
                                    // that was hit.
                                    TribulationProjectileDespawnProcedure.execute(master, entityiterator);
                                }
                            }
                        }
                    }
                    {
                        Entity _ent = immediatesourceentity;
                        CompoundTag _entityData = _ent.getPersistentData();
                        // The increment comes after the damage step, so a call that reads 39 still
                        // deals damage and stores 40; the next call then takes the removal branch.
                        _entityData.m_128347_("tLife", (immediatesourceentity.getPersistentData().m_128459_("tLife") + 1));
                    }
                } else {
                    if (!immediatesourceentity.m_9236_().m_5776_())
                        immediatesourceentity.m_146870_();
                }
                if (SolidBlockCheckProcedure.execute(world, x, y, z, true)) {
                    immediatesourceentity.m_20256_(new Vec3(0, 0, 0));
                }
            } else {
                if (!immediatesourceentity.m_9236_().m_5776_())
                    immediatesourceentity.m_146870_();
            }
        }
    }
}
