/*
 * Holds the mod's entity-type registry with one projectile type, created through
 * VeilProjectileEntity::new in the MISC category with 0.75f by 0.75f passed to the builder.
 */
package net.ralsator.tribulation;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {


    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TribulationMod.MODID);

    public static final RegistryObject<EntityType<VeilProjectileEntity>> VEIL_PROJECTILE = ENTITY_TYPES.register("veil_projectile", () -> EntityType.Builder.<VeilProjectileEntity>m_20704_(VeilProjectileEntity::new, MobCategory.MISC)
            .m_20699_(0.75f, 0.75f)
            .m_20712_("veil_projectile"));

    /**
     * Must run during mod setup, because VeilProjectileEntity's shooter and position constructors
     * call VEIL_PROJECTILE.get(), and that needs this registration to have happened.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
