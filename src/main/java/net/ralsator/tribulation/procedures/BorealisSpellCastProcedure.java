/*
 * Casts the Borealis spell from an item whose tag holds "tCastTime" and "tCurrentCastTime". Up to
 * twice the cast time, every call fires. Past that, each call increments master's
 * "tBorealisCooldown", and only the call that makes it equal 5 fires. A volley creates
 * BorealisEntity projectiles at master's position and launches them along master's look vector.
 * Both the number of projectiles and the last launch argument scale with master's ASCENSION value
 * times amplifier. After a volley, "tBorealisCooldown" is set to 0 in entity's persistent data.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.entity.BorealisEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModEntities;

public class BorealisSpellCastProcedure {
    public static void execute(LevelAccessor world, Entity master, Entity entity, ItemStack itemstack, double amplifier) {
        if (master == null || entity == null)
            return;
        boolean fire = false;
        if (!world.m_5776_()) {
            // Past twice the cast time, the spell only fires when the cooldown counter reaches 5
            if (itemstack.m_41784_().m_128459_("tCurrentCastTime") > itemstack.m_41784_().m_128459_("tCastTime") * 2) {
                {
                    Entity _ent = master;
                    CompoundTag _entityData = _ent.getPersistentData();
                    _entityData.m_128347_("tBorealisCooldown", (master.getPersistentData().m_128459_("tBorealisCooldown") + 1));
                }
                // The test is for equality with 5, so the counter has to pass through exactly 5
                // for a held cast to fire.
                fire = master.getPersistentData().m_128459_("tBorealisCooldown") == 5;
            } else {
                fire = true;
            }
            if (fire) {
                // The count is max(1, ASCENSION / 1.5 * amplifier), truncated to an int; ASCENSION
                // 6 with amplifier 1 gives 4 projectiles, and ASCENSION 1 still gives 1.
                for (int index0 = 0; index0 < (int) Math.max(1,
                        ((((LivingEntity) master).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) / 1.5) * amplifier); index0++) {
                    Entity _shootFrom = master;
                    Level projectileLevel = _shootFrom.m_9236_();
                    if (!projectileLevel.m_5776_()) {
                        Projectile _entityToSpawn = new Object() {
                            // Builds each projectile with master as owner, base damage 0 and
                            // knockback 0, calls m_20225_(true), and sets pickup to ALLOWED.
                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                AbstractArrow entityToSpawn = new BorealisEntity(TribulationModEntities.BOREALIS.get(), level);
                                entityToSpawn.m_5602_(shooter);
                                entityToSpawn.m_36781_(damage);
                                entityToSpawn.m_36735_(knockback);
                                entityToSpawn.m_20225_(true);
                                entityToSpawn.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                                return entityToSpawn;
                            }
                        }.getArrow(projectileLevel, master, 0, 0);
                        // The projectile spawns at master's x and z, with y set to m_20188_()
                        // minus 0.1.
                        _entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
                        // The fourth argument is fixed at 1, and the fifth is ASCENSION * 5 *
                        // amplifier; ASCENSION 6 with amplifier 1 passes 30.
                        _entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1,
                                (float) (((((LivingEntity) master).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) * 5) * amplifier));
                        projectileLevel.m_7967_(_entityToSpawn);
                    }
                }
                {
                    Entity _ent = entity;
                    CompoundTag _entityData = _ent.getPersistentData();
                    _entityData.m_128347_("tBorealisCooldown", 0);
                }
            }
        }
    }
}
