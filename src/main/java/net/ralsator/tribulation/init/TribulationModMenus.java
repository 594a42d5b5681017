/*
 * Registers the mod's three menu types in a deferred menu-type registry keyed by
 * TribulationMod.MODID. Each entry passes a constructor reference to IForgeMenuType.create, so
 * each menu class needs a constructor of the shape that factory expects, and the registry objects
 * hold nothing until the deferred register has fired.
 */
package net.ralsator.tribulation.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.world.inventory.HunterSkillsMenu;
import net.ralsator.tribulation.world.inventory.MageSpellsMenu;
import net.ralsator.tribulation.world.inventory.RuneForgeDisplayMenu;

public class TribulationModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, TribulationMod.MODID);
    /**
     * The string is the registry path, and the full id is the mod id joined to this path.
     */
    public static final RegistryObject<MenuType<MageSpellsMenu>> MAGE_SPELLS = REGISTRY.register("mage_spells", () -> IForgeMenuType.create(MageSpellsMenu::new));
    public static final RegistryObject<MenuType<HunterSkillsMenu>> HUNTER_SKILLS = REGISTRY.register("hunter_skills", () -> IForgeMenuType.create(HunterSkillsMenu::new));
    public static final RegistryObject<MenuType<RuneForgeDisplayMenu>> RUNE_FORGE_DISPLAY = REGISTRY.register("rune_forge_display", () -> IForgeMenuType.create(RuneForgeDisplayMenu::new));
}
