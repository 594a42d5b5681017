// Plain stand-in for Minecraft's CommandSourceStack: feedback is printed as the player sees it
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final int permission;
	private final Entity entity;
	private final boolean silent;
	/**
	 * Source, rotation, names and server are dropped, so nothing here can return them.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) { this(position, level, permission, entity, false); }
	private CommandSourceStack(Vec3 position, ServerLevel level, int permission, Entity entity, boolean silent) { this.position = position; this.level = level; this.permission = permission; this.entity = entity; this.silent = silent; }
	public CommandSourceStack m_81324_() { return new CommandSourceStack(position, level, permission, entity, true); }
	public Vec3 m_81371_() { return position; }
	public Entity m_81373_() { return entity; }
	public ServerLevel m_81372_() { return level; }
	public Level getUnsidedLevel() { return level; }
	public boolean m_6761_(int level) { return permission >= level; }
	/**
	 * allowLogging is ignored: nothing goes to operators or the log, as Minecraft may do.
	 */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) { print("[feedback] ", message.get()); }
	public void m_81352_(Component message) { print("[error] ", message); }
	private void print(String kind, Component message) {
		if (!silent)
			System.out.println(kind + message.getString());
	}
}
