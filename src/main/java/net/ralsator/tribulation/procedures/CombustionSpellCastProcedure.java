/*
 * Casts the Combustion spell by walking a point outward along master's line of sight and setting
 * off an explosion where the walk stops. It uses the same firing rule as Borealis: every call
 * fires up to twice the item's "tCastTime", and past that only the call that brings master's
 * "zCombustionCooldown" to 5 fires. Range and explosion strength both come from master's ASCENSION
 * value times amplifier. After firing, the counter is reset to 0 in master's data.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class CombustionSpellCastProcedure {
    public static void execute(LevelAccessor world, Entity master, ItemStack itemstack, double amplifier) {
        if (master == null)
            return;
        double range = 0;
        double index = 0;
        double lookX = 0;
        double lookY = 0;
        double lookZ = 0;
        boolean hit = false;
        boolean fire = false;
        if (!world.m_5776_()) {
            // The range has a floor of 5; for example, ASCENSION 10 with amplifier 1 gives 20,
            // while amplifier 0 still gives 5.
            range = Math.max(5, ((LivingEntity) master).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * 2 * amplifier);
            // index is the distance along the look vector being tested, starting 1 block out.
            index = 1;
            // Past twice the cast time, the spell only fires when the cooldown counter reaches 5
            if (itemstack.m_41784_().m_128459_("tCurrentCastTime") > itemstack.m_41784_().m_128459_("tCastTime") * 2) {
                {
                    Entity _ent = master;
                    CompoundTag _entityData = _ent.getPersistentData();
                    _entityData.m_128347_("zCombustionCooldown", (master.getPersistentData().m_128459_("zCombustionCooldown") + 1));
                }
                fire = master.getPersistentData().m_128459_("zCombustionCooldown") == 5;
            } else {
                fire = true;
            }
            if (fire) {
                // Step along the line of sight until a target, a non-air block or the full range is reached, then explode there
                for (int index0 = 0; index0 < (int) range; index0++) {
                    // The same ClipContext is traced three times, once each for x, y and z. The
                    // trace runs from m_20299_(1f) to index blocks along m_20252_(1f), ignores
                    // fluids and stops at block outlines, so the result sits at or before the
                    // first block crossed.
                    lookX = (master.m_9236_()
                            .m_45547_(new ClipContext(master.m_20299_(1f),
                                    master.m_20299_(1f).m_82549_(master.m_20252_(1f).m_82490_(index)), ClipContext.Block.OUTLINE,
                                    ClipContext.Fluid.NONE, master))
                            .m_82425_()).m_123341_();
                    lookY = (master.m_9236_()
                            .m_45547_(new ClipContext(master.m_20299_(1f),
                                    master.m_20299_(1f).m_82549_(master.m_20252_(1f).m_82490_(index)), ClipContext.Block.OUTLINE,
                                    ClipContext.Fluid.NONE, master))
                            .m_82425_()).m_123342_();
                    lookZ = (master.m_9236_()
                            .m_45547_(new ClipContext(master.m_20299_(1f),
                                    master.m_20299_(1f).m_82549_(master.m_20252_(1f).m_82490_(index)), ClipContext.Block.OUTLINE,
                                    ClipContext.Fluid.NONE, master))
                            .m_82425_()).m_123343_();
                    {
                        Vec3 _center = new Vec3(lookX, lookY, lookZ);
                        // The box is the probed point grown by 1 on every side; the first entity
                        // in nearest-first order that passes DamageDealCheckProcedure moves the
                        // blast onto that entity's position.
                        List<Entity> _entfound = world
                                .m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream()
                                .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            if (DamageDealCheckProcedure.execute(master, entityiterator, true) && !hit) {
                                hit = true;
                                lookX = entityiterator.m_20185_();
                                lookY = entityiterator.m_20186_();
                                lookZ = entityiterator.m_20189_();
                                break;
                            }
                        }
                    }
                    // The walk continues only while no entity was found, the probed block passes
                    // world.m_46859_, and the last step has not been reached.
                    if (!hit && world.m_46859_(BlockPos.m_274561_(lookX, lookY, lookZ)) && !(index == (int) range)) {
                        index = (index + 1);
                    } else {
                        // Because index equals index0 + 1 on each step, the final loop pass always
                        // lands here; with range 5, the fifth pass has index 5 and explodes, so
                        // whenever fire is true and world is a Level, one explosion occurs.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                // The strength is ASCENSION / 1.5 * amplifier, for example 10 /
                                // 1.5 ≈ 6.67 at amplifier 1. The source uses DamageTypes.f_268565_
                                // credited to master, with Level.ExplosionInteraction.MOB.
                                _level.m_254877_(master,
                                        new DamageSource(
                                                world.m_9598_().m_175515_(Registries.f_268580_)
                                                        .m_246971_(DamageTypes.f_268565_),
                                                master),
                                        null, lookX, lookY, lookZ,
                                        (float) (((LivingEntity) master).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 1.5
                                                * amplifier),
                                        false, Level.ExplosionInteraction.MOB);
                            }
                        }
                        break;
                    }
                }
                {
                    // Resetting the counter means the next held cast needs five more calls before
                    // it can fire again.
                    Entity _ent = master;
                    CompoundTag _entityData = _ent.getPersistentData();
                    _entityData.m_128347_("zCombustionCooldown", 0);
                }
            }
        }
    }
}
