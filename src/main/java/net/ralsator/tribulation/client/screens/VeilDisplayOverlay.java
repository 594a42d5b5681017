/*
 * Client-side HUD layer drawn on each RenderGuiEvent.Pre. When
 * VeilDisplayDisplayOverlayIngameProcedure allows it for the local player, it draws an empty bar,
 * then up to nine segment textures over it, then up to two text lines above it. Each segment and
 * each text line is gated by its own condition procedure. Every position is an offset from the
 * horizontal center and the bottom edge, so the layout follows the window size.
 */
package net.ralsator.tribulation.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.procedures.ExhaustionVeilDisplayConditionProcedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition1Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition2Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition3Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition4Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition5Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition6Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition7Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition8Procedure;
import net.ralsator.tribulation.procedures.VeilBarDisplayCondition9Procedure;
import net.ralsator.tribulation.procedures.VeilDisplayDisplayOverlayIngameProcedure;
import net.ralsator.tribulation.procedures.VeilDisplayExhaustionDisplayProcedure;
import net.ralsator.tribulation.procedures.VeilDisplayVeilAmountReturnProcedure;
import net.ralsator.tribulation.procedures.VeilTextDisplayConditionProcedure;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class VeilDisplayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Every x position below is w / 2 plus an offset, and every y position is h minus an
		// offset. For example, with w = 854 and h = 480 the bar's top-left corner lands at (437,
		// 421).
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// The player field is passed unchecked to every condition and text procedure below.
		Player entity = Minecraft.m_91087_().f_91074_;
		// Blending lets transparent texture pixels show through. The shader color is reset to
		// opaque white so that a tint left by earlier drawing does not color the bar. Blending is
		// switched off again at the end whether or not anything was drawn.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		if (VeilDisplayDisplayOverlayIngameProcedure.execute(entity)) {
			// The empty bar is drawn first so the segments paint on top of it. The whole 81 x 5
			// texture is drawn at its own size.
			event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_empty.png"), w / 2 + 10, h - 59, 0, 0, 81, 5, 81, 5);
			// Segment n starts at w / 2 + 10 + 9 * (n - 1), giving offsets 10, 19 and so on up to
			// 82. Each segment is 9 pixels wide, so nine of them cover exactly the 81 pixels of
			// the bar. The conditions are checked independently, so any combination of segments
			// can show.
			if (VeilBarDisplayCondition1Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 10, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition2Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 19, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition3Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 28, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition4Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 37, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition5Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 46, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition6Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 55, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition7Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 64, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition8Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 73, h - 59, 0, 0, 9, 5, 9, 5);
			if (VeilBarDisplayCondition9Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("tribulation:textures/screens/veil_bar_segment.png"), w / 2 + 82, h - 59, 0, 0, 9, 5, 9, 5);
			// The veil amount text sits 10 pixels above the bar, in white (-1 is 0xFFFFFFFF), with
			// no shadow.
			if (VeilTextDisplayConditionProcedure.execute(entity))
				event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, VeilDisplayVeilAmountReturnProcedure.execute(entity), w / 2 + 10, h - 69, -1, false);
			// The exhaustion text sits another 10 pixels higher, in gray (-6710887 is 0xFF999999),
			// also without a shadow.
			if (ExhaustionVeilDisplayConditionProcedure.execute(entity))
				event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, VeilDisplayExhaustionDisplayProcedure.execute(entity), w / 2 + 10, h - 79, -6710887, false);
		}
		RenderSystem.disableBlend();
	}
}
