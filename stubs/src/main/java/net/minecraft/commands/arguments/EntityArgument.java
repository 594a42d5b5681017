// Plain stand-in for Minecraft's EntityArgument: selectors @s @p @a @e (@e[type=..]) and player names, over the source's level
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91470_() { return new EntityArgument(); }
	public String parse(StringReader reader) { return reader.readUnquotedString(); }

	public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
		// Only a lone type= filter is understood; the real selector parser accepts many bracketed
		// options, sorts and limits.
		String s = ctx.getArgument(name, String.class), type = s.matches("@e\\[type=.+]") ? s.substring(8, s.length() - 1) : null;
		CommandSourceStack src = ctx.getSource();
		List<Entity> out = new ArrayList<>();
		for (Entity e : src.m_81372_().m_8583_())
			if (e.m_6084_() && (s.equals("@s") ? e == src.m_81373_() : s.startsWith("@e") ? type == null || ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals(type.contains(":") ? type : "minecraft:" + type)
					: e instanceof Player p && (s.equals("@a") || s.equals("@p") || p.m_7755_().getString().equals(s))))
				out.add(e);
		if (s.equals("@p"))
			out = out.stream().sorted(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(src.m_81371_()))).limit(1).toList();
		if (out.isEmpty())
			throw new CommandSyntaxException("No entity was found");
		return out;
	}
}
