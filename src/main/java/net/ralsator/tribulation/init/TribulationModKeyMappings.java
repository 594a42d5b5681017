/*
 * Declares six client-only key bindings and turns their press and release edges into messages.
 * Each binding overrides m_7249_ and keeps an isDownOld flag to spot transitions. On a transition
 * it sends a message to the server through TribulationMod.PACKET_HANDLER and also calls that
 * message's pressAction locally with Minecraft.m_91087_().f_91074_. The skill bindings and MENU
 * store a press time in shared static fields so the release can report how long the key was held.
 */
package net.ralsator.tribulation.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.network.MenuMessage;
import net.ralsator.tribulation.network.Skill1Message;
import net.ralsator.tribulation.network.Skill2Message;
import net.ralsator.tribulation.network.Skill3Message;
import net.ralsator.tribulation.network.Skill4Message;
import net.ralsator.tribulation.network.UtilityMessage;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TribulationModKeyMappings {
	/**
	 * Acts only on the press edge, with both arguments 0, so releasing this key sends nothing.
	 */
	public static final KeyMapping UTILITY = new KeyMapping("key.tribulation.utility", GLFW.GLFW_KEY_R, "key.categories.tribulation") {
		// The last state seen by m_7249_; because it starts false, a release can only follow a
		// recorded press.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Repeated calls with the same value, such as true twice, fail this test, so holding
			// the key sends one message, not one per call.
			if (isDownOld != isDown && isDown) {
				// The server gets the message and the same action runs on the client right away,
				// with the same arguments.
				TribulationMod.PACKET_HANDLER.sendToServer(new UtilityMessage(0, 0));
				UtilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SKILL_1 = new KeyMapping("key.tribulation.skill_1", GLFW.GLFW_KEY_Z, "key.categories.tribulation") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill1Message(0, 0));
				Skill1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Stamped on the press so the release branch below can measure the hold time.
				SKILL_1_LASTPRESS = System.currentTimeMillis();
			}else if (isDownOld != isDown && !isDown) {
				// Milliseconds the key was held: pressed at 1000 and released at 1350 gives dt
				// 350, and the long difference is narrowed to int.
				int dt = (int) (System.currentTimeMillis() - SKILL_1_LASTPRESS);
				// The release carries first argument 1 and the hold time, while the press used 0
				// and 0.
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill1Message(1, dt));
				Skill1Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SKILL_2 = new KeyMapping("key.tribulation.skill_2", GLFW.GLFW_KEY_X, "key.categories.tribulation") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill2Message(0, 0));
				Skill2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SKILL_2_LASTPRESS = System.currentTimeMillis();
			}else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_2_LASTPRESS);
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill2Message(1, dt));
				Skill2Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SKILL_3 = new KeyMapping("key.tribulation.skill_3", GLFW.GLFW_KEY_C, "key.categories.tribulation") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill3Message(0, 0));
				Skill3Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SKILL_3_LASTPRESS = System.currentTimeMillis();
			}else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_3_LASTPRESS);
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill3Message(1, dt));
				Skill3Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SKILL_4 = new KeyMapping("key.tribulation.skill_4", GLFW.GLFW_KEY_V, "key.categories.tribulation") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill4Message(0, 0));
				Skill4Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SKILL_4_LASTPRESS = System.currentTimeMillis();
			}else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_4_LASTPRESS);
				TribulationMod.PACKET_HANDLER.sendToServer(new Skill4Message(1, dt));
				Skill4Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Nothing is sent on the press; only the release sends MenuMessage(1, dt), so the menu action
	 * always gets the hold time.
	 */
	public static final KeyMapping MENU = new KeyMapping("key.tribulation.menu", GLFW.GLFW_KEY_EQUAL, "key.categories.tribulation") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MENU_LASTPRESS = System.currentTimeMillis();
			}else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - MENU_LASTPRESS);
				TribulationMod.PACKET_HANDLER.sendToServer(new MenuMessage(1, dt));
				MenuMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press times in epoch milliseconds, each written only by its own binding's press branch and
	 * read by its release branch.
	 */
	private static long SKILL_1_LASTPRESS = 0;
	private static long SKILL_2_LASTPRESS = 0;
	private static long SKILL_3_LASTPRESS = 0;
	private static long SKILL_4_LASTPRESS = 0;
	private static long MENU_LASTPRESS = 0;
	/**
	 * Registers every binding declared above, so a new binding has to be added here as well as
	 * declared.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(UTILITY);
		event.register(SKILL_1);
		event.register(SKILL_2);
		event.register(SKILL_3);
		event.register(SKILL_4);
		event.register(MENU);
	}

	/**
	 * Subscribes on the Forge event bus, the default when no bus is named, unlike the outer class,
	 * which uses the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The six m_90859_ calls run only on ticks where f_91080_ is null; on other ticks none
			// of the bindings is touched.
			if (Minecraft.m_91087_().f_91080_ == null) {
				UTILITY.m_90859_();
				SKILL_1.m_90859_();
				SKILL_2.m_90859_();
				SKILL_3.m_90859_();
				SKILL_4.m_90859_();
				MENU.m_90859_();
			}
		}
	}
}
