/*
 * Builds the mod's three creative-mode tabs (equipment, materials, skills) through a deferred
 * register and adds the hunter spawn egg to one vanilla tab. Each tab is a builder chain taking a
 * translation key for its title, a supplier for the icon stack, and a lambda that pushes entries
 * into tabData in the listed order before m_257652_ finishes the tab. Those lambdas run only when
 * tab contents are filled, so the item and block RegistryObjects they read are resolved lazily,
 * not at class load. buildTabContentsVanilla handles the separate event for appending to existing
 * tabs.
 */
package net.ralsator.tribulation.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TribulationModTabs {
	/**
	 * Registers into the creative tab registry key Registries.f_279569_ under the mod id; the tabs
	 * exist only after this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			TribulationMod.MODID);
	/**
	 * Title text comes from the language entry item_group.tribulation.tribulation_equipment, and
	 * the icon is wrapped in a supplier so the staff item is looked up only when the icon is first
	 * needed, not while the tab is being registered.
	 */
	public static final RegistryObject<CreativeModeTab> TRIBULATION_EQUIPMENT = REGISTRY.register(
			"tribulation_equipment", () -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("item_group.tribulation.tribulation_equipment"))
					.m_257737_(() -> new ItemStack(TribulationModItems.SORROWSEER_STAFF.get())).m_257501_((parameters, tabData) -> {
						// Entries show in the tab in the order of these calls, so reordering lines
						// reorders the display; the icon item still has to be listed here to
						// appear as an entry.
						tabData.m_246326_(TribulationModItems.NIGHTLOCKE.get());
						tabData.m_246326_(TribulationModItems.SORROWSEER_HELMET.get());
						tabData.m_246326_(TribulationModItems.SORROWSEER_CHESTPLATE.get());
						tabData.m_246326_(TribulationModItems.SORROWSEER_LEGGINGS.get());
						tabData.m_246326_(TribulationModItems.SORROWSEER_BOOTS.get());
						tabData.m_246326_(TribulationModItems.ARCHMAGE_STAFF.get());
						tabData.m_246326_(TribulationModItems.SORROWSEER_STAFF.get());
						tabData.m_246326_(TribulationModItems.DARKSTEEL_SWORD.get());
					}).m_257652_());
	/**
	 * Materials tab, iconed by spirit salt; it mixes plain items with entries derived from two of
	 * the mod's blocks.
	 */
	public static final RegistryObject<CreativeModeTab> TRIBULATION_MATERIALS = REGISTRY.register(
			"tribulation_materials", () -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("item_group.tribulation.tribulation_materials"))
					.m_257737_(() -> new ItemStack(TribulationModItems.SPIRIT_SALT.get())).m_257501_((parameters, tabData) -> {
						tabData.m_246326_(TribulationModItems.VEIL_INGOT.get());
						tabData.m_246326_(TribulationModItems.BLANK_SPELL.get());
						// SPIRIT_ALTAR and RUNE_FORGE come from TribulationModBlocks rather than
						// TribulationModItems, so they are passed through m_5456_ before being
						// added like the other entries.
						tabData.m_246326_(TribulationModBlocks.SPIRIT_ALTAR.get().m_5456_());
						tabData.m_246326_(TribulationModItems.SPIRIT_SALT.get());
						tabData.m_246326_(TribulationModItems.INCANDESCENT_MUSCLE.get());
						tabData.m_246326_(TribulationModItems.RADIATED_BLOOD.get());
						tabData.m_246326_(TribulationModItems.INFUSED_FLESH.get());
						tabData.m_246326_(TribulationModItems.GLIMMERBONE_DUST.get());
						tabData.m_246326_(TribulationModItems.SPIRIT_FLESH.get());
						// Same block-to-entry step as SPIRIT_ALTAR above; this keeps the rune
						// forge between the flesh materials and the slates.
						tabData.m_246326_(TribulationModBlocks.RUNE_FORGE.get().m_5456_());
						tabData.m_246326_(TribulationModItems.LESSER_SLATE.get());
						tabData.m_246326_(TribulationModItems.APT_SLATE.get());
						tabData.m_246326_(TribulationModItems.GREATER_SLATE.get());
						tabData.m_246326_(TribulationModItems.PURE_SLATE.get());
						tabData.m_246326_(TribulationModItems.MALIGN_GEM.get());
						tabData.m_246326_(TribulationModItems.DANCING_GEM.get());
						tabData.m_246326_(TribulationModItems.FLUXING_GEM.get());
						tabData.m_246326_(TribulationModItems.THRAWN_GEM.get());
						tabData.m_246326_(TribulationModItems.SENTINEL_GEM.get());
						tabData.m_246326_(TribulationModItems.ZEALOUS_GEM.get());
						tabData.m_246326_(TribulationModItems.FADED_GEM.get());
					}).m_257652_());
	/**
	 * Skills tab lists seventeen spell items followed by five skill items and, unlike the other
	 * two tabs, is built with withSearchBar, giving it its own search field.
	 */
	public static final RegistryObject<CreativeModeTab> TRIBULATION_SKILLS = REGISTRY.register("tribulation_skills",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.tribulation.tribulation_skills"))
					.m_257737_(() -> new ItemStack(TribulationModItems.FIREBALL_SPELL.get()))
					.m_257501_((parameters, tabData) -> {
						tabData.m_246326_(TribulationModItems.FIREBALL_SPELL.get());
						tabData.m_246326_(TribulationModItems.THUNDERBOLT_SPELL.get());
						tabData.m_246326_(TribulationModItems.RESTORATION_SPELL.get());
						tabData.m_246326_(TribulationModItems.HEATWAVE_SPELL.get());
						tabData.m_246326_(TribulationModItems.COMBUSTION_SPELL.get());
						tabData.m_246326_(TribulationModItems.SPARK_SHOWER_SPELL.get());
						tabData.m_246326_(TribulationModItems.METEOR_SPELL.get());
						tabData.m_246326_(TribulationModItems.GUST_SPELL.get());
						tabData.m_246326_(TribulationModItems.TELEPORT_SPELL.get());
						tabData.m_246326_(TribulationModItems.GALE_SPELL.get());
						tabData.m_246326_(TribulationModItems.BARRIER_SPELL.get());
						tabData.m_246326_(TribulationModItems.BLIZZARD_SPELL.get());
						tabData.m_246326_(TribulationModItems.FORTRESS_SPELL.get());
						tabData.m_246326_(TribulationModItems.BOREALIS_SPELL.get());
						tabData.m_246326_(TribulationModItems.TIME_WARP_SPELL.get());
						tabData.m_246326_(TribulationModItems.VEIL_BEAM_SPELL.get());
						tabData.m_246326_(TribulationModItems.SIEGE_SPELL.get());
						tabData.m_246326_(TribulationModItems.CUTTING_WIND_SKILL.get());
						tabData.m_246326_(TribulationModItems.BLACK_WIDOW_NET_SKILL.get());
						tabData.m_246326_(TribulationModItems.CLOUDSTEP_SKILL.get());
						tabData.m_246326_(TribulationModItems.MOUNTAIN_SLICE_SKILL.get());
						tabData.m_246326_(TribulationModItems.DESCENDING_STAR_SKILL.get());
					}).withSearchBar().m_257652_());

	/**
	 * This event fires once for every tab being assembled, vanilla or modded, so the handler must
	 * filter by tab key; without the check the spawn egg would be added to every tab.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// == compares ResourceKey instances, which the game interns, so identity against the
		// constant CreativeModeTabs.f_256731_ is enough; only that one vanilla tab gets the hunter
		// spawn egg.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(TribulationModItems.HUNTER_SPAWN_EGG.get());
		}
	}
}
