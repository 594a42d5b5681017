/*
 * Checks that loading the mod registers all it declares. Every public RegistryObject field in the
 * listed holder classes must resolve, the six tribulation key mappings must exist, eleven entity
 * renderers must be created, and the debug and setstat commands must run with no error line.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.init.*;
import org.junit.jupiter.api.Test;

class ModLoadTest extends HostTest {
	@Test
	void everyEntryKeyMappingRendererAndCommandIsRegistered() throws Exception {
		for (Class<?> c : List.of(TribulationModItems.class, TribulationModBlocks.class, TribulationModEntities.class, ModEntities.class, TribulationModAttributes.class, TribulationModMenus.class,
				TribulationModSounds.class, TribulationModParticleTypes.class, TribulationModMobEffects.class, TribulationModEnchantments.class, TribulationModTabs.class))
			for (Field f : c.getFields())
				if (f.get(null) instanceof RegistryObject<?> entry)
					assertNotNull(entry.get(), c.getSimpleName() + "." + f.getName());
		for (String key : List.of("utility", "skill_1", "skill_2", "skill_3", "skill_4", "menu"))
			assertNotNull(KeyMapping.standinFind("key.tribulation." + key), key);
		assertEquals(11, EntityRenderersEvent.standinCreateRenderers().size());
		assertFalse(run("/tribulation_debug", "/tribulation_setstat veil Dev 1", "tick").contains("[error]"));
	}
}
