/*
 * Throwable projectile of the VEIL_PROJECTILE type. On a server level, each m_8119_ call spawns
 * one VEIL_SPARK particle and counts the call in age, then calls m_146870_ once 100 calls are
 * reached. An entity hit deals damage from a source built on the "tribulation:veil" registry
 * entry, sized by SpellDamageCalculationProcedure from m_19749_() and 1.0, before the superclass
 * handling runs. A block hit runs the superclass handling and then m_146870_.
 */
package net.ralsator.tribulation;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.ralsator.tribulation.init.TribulationModParticleTypes;
import net.ralsator.tribulation.procedures.SpellDamageCalculationProcedure;

import org.jetbrains.annotations.NotNull;

public class VeilProjectileEntity extends ThrowableItemProjectile {

    /**
     * Only advanced on a server level, so a client-side copy stays at 0, and it never rises above
     * 100.
     */
    private int age;

    public VeilProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    public VeilProjectileEntity(double pX, double pY, double pZ, Level pLevel) {
        super(ModEntities.VEIL_PROJECTILE.get(), pX, pY, pZ, pLevel);
    }
    public VeilProjectileEntity(LivingEntity pShooter, Level pLevel) {
        super(ModEntities.VEIL_PROJECTILE.get(), pShooter, pLevel);
    }

    @NotNull
    protected Item m_7881_(){
        return Items.f_41852_;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        // The source names this projectile and m_19749_() as its two entities, and the next line
        // scales the damage with that same m_19749_() value.
        DamageSource veilDamageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("tribulation:veil"))), this, this.m_19749_());
        pResult.m_82443_().m_6469_(veilDamageSource, (float) SpellDamageCalculationProcedure.execute(this.m_19749_(), 1.0));
        super.m_5790_(pResult);
    }
    @Override
    public boolean m_20068_() {
        return true;
    }

    protected boolean m_20073_() {
        return false;
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_() instanceof ServerLevel level) {
            projectileParticleEffect(level);
            // Starting at 0, calls 1 to 100 raise age to 100. From call 101 on, each call takes
            // the m_146870_ branch, and the particle and super.m_8119_() still run on that call.
            if (age < 100) {
                age = age + 1;
            } else {
                this.m_146870_();
            }
        }
        super.m_8119_();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        this.m_146870_();
    }

    public void projectileParticleEffect(ServerLevel level){
        level.m_8767_(TribulationModParticleTypes.VEIL_SPARK.get(), this.m_20182_().f_82479_, this.m_20182_().f_82480_ + this.m_20191_().m_82376_()/2.D, this.m_20182_().f_82481_,
                1, 0.D, 0.D, 0.D, 0.D);
    }
}
