/*
 * Registers "tribulation_setstat" with three branches, veil, mist and ascension, each taking an
 * entity argument "name" followed by a double "amount". A branch executes only once both arguments
 * are given. Each branch hands the whole command context to its own procedure, which can read the
 * two arguments from it by name, and every branch returns 0.
 */
package net.ralsator.tribulation.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.procedures.SetAscensionStatCommandProcedure;
import net.ralsator.tribulation.procedures.SetMistStatCommandProcedure;
import net.ralsator.tribulation.procedures.SetVeilStatCommandProcedure;

@Mod.EventBusSubscriber
public class SetStatCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The m_6761_(4) check sits on the root literal, so it gates all three branches.
		// doubleArg() sets no bounds, so zero and negative amounts parse.
		event.getDispatcher().register(Commands.m_82127_("tribulation_setstat").requires(s -> s.m_6761_(4))
						.then(Commands.m_82127_("veil")
								.then(Commands.m_82129_("name", EntityArgument.m_91470_())
										.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
												.executes(arguments -> {
													// x, y, z and entity describe the command source,
													// not the target given as name.
													Level world = arguments.getSource().getUnsidedLevel();

													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													Direction direction = Direction.DOWN;
													if (entity == null && world instanceof ServerLevel _servLevel)
														entity = FakePlayerFactory.getMinecraft(_servLevel);
													if (entity != null)
														direction = entity.m_6350_();

													// For example, "tribulation_setstat veil" followed
													// by a target and 2.5 arrives here with both values
													// still held inside arguments.
													SetVeilStatCommandProcedure.execute(arguments);
													return 0;
												})))).then(Commands.m_82127_("mist")
								.then(Commands.m_82129_("name", EntityArgument.m_91470_())
										.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
												.executes(arguments -> {
													Level world = arguments.getSource().getUnsidedLevel();

													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													Direction direction = Direction.DOWN;
													if (entity == null && world instanceof ServerLevel _servLevel)
														entity = FakePlayerFactory.getMinecraft(_servLevel);
													if (entity != null)
														direction = entity.m_6350_();

													// The mist branch differs from the veil branch only
													// in its literal and in calling
													// SetMistStatCommandProcedure.
													SetMistStatCommandProcedure.execute(arguments);
													return 0;
												})))).then(Commands.m_82127_("ascension")
								.then(Commands.m_82129_("name", EntityArgument.m_91470_())
										.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
												.executes(arguments -> {
													Level world = arguments.getSource().getUnsidedLevel();

													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													Direction direction = Direction.DOWN;
													if (entity == null && world instanceof ServerLevel _servLevel)
														entity = FakePlayerFactory.getMinecraft(_servLevel);
													if (entity != null)
														direction = entity.m_6350_();

													// This is reached only through the ascension
													// literal, and the context passed on carries that
													// branch's name and amount values.
													SetAscensionStatCommandProcedure.execute(arguments);
													return 0;
												})))));
	}
}
