// Plain stand-in for Minecraft's Minecraft: the one client, synced with the single server player
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.*;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final Window window = new Window();
	private final ClientPacketListener connection = new ClientPacketListener();
	private ServerPlayer standinServerPlayer;

	public static Minecraft m_91087_() { return INSTANCE; }

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	public Window m_91268_() { return window; }

	public ClientPacketListener m_91403_() { return connection; }

	public ServerPlayer standinServerPlayer() { return standinServerPlayer; }

	// makes (or, after a respawn or a change of level, remakes) the client side of the server's player
	public void standinStart() {
		List<ServerPlayer> players = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_();
		ServerPlayer sp = players.isEmpty() ? null : players.get(0);
		if (sp == null || sp == standinServerPlayer)
			return;
		standinServerPlayer = sp;
		if (f_91073_ == null || f_91073_.standinServer != sp.m_9236_())
			f_91073_ = new ClientLevel(sp.m_9236_());
		f_91074_ = new LocalPlayer(f_91073_, sp.m_36316_());
		standinSync();
	}

	// one client tick, called by the host after each server tick
	public void standinTick() {
		standinStart();
		if (f_91074_ == null)
			return;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		NetworkEvent.standinDeliver(NetworkDirection.PLAY_TO_CLIENT);
		standinSync();
		f_91074_.m_8119_();
		f_91073_.standinTick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	// what the server sends about its player: position, rotation, motion, syncable attributes, health, menu closed, effects
	private void standinSync() {
		ServerPlayer sp = standinServerPlayer;
		LocalPlayer lp = f_91074_;
		lp.m_6034_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_());
		lp.m_146922_(sp.m_146908_());
		lp.m_146926_(sp.m_146909_());
		lp.m_20256_(sp.m_20184_());
		for (AttributeInstance si : sp.m_21204_().m_22170_()) {
			AttributeInstance ci = lp.m_21051_(si.m_22099_());
			if (ci == null)
				continue;
			ci.m_22100_(si.m_22115_());
			ci.m_22132_();
			for (AttributeModifier m : si.m_22122_())
				ci.m_22125_(m);
		}
		lp.m_21153_(sp.m_21223_());
		if (lp.f_36096_ != lp.f_36095_ && sp.f_36096_ == sp.f_36095_)
			lp.m_108762_();
		Map<MobEffect, MobEffectInstance> effects = lp.m_21221_();
		effects.clear();
		for (MobEffectInstance e : sp.m_21220_())
			effects.put(e.m_19544_(), new MobEffectInstance(e));
	}

	// the HUD as it would be drawn now: what the overlays drew, then the open screen
	public List<String> standinHud() {
		GuiGraphics g = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, g, 0));
		if (f_91080_ != null)
			f_91080_.m_88315_(g, 0, 0, 0);
		return g.standinDrawn;
	}
}
