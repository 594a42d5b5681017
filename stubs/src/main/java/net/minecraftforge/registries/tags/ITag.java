// Plain stand-in for Forge's ITag
package net.minecraftforge.registries.tags;

import java.util.*;
import net.minecraft.util.*;

public interface ITag<V> {
	Optional<V> getRandomElement(RandomSource random);
}
