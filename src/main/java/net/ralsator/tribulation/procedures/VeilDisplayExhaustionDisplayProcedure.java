/*
 * Builds the exhaustion readout from the player capability: exhaustion ticks divided by 20 as
 * seconds, followed by exhaustionAmp as a level.
 */
package net.ralsator.tribulation.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.ralsator.tribulation.network.TribulationModVariables;

public class VeilDisplayExhaustionDisplayProcedure {
    public static String execute(Entity entity) {
        if (entity == null) return "";
        // With "##.##", 130 ticks show as "6.5s". A missing capability falls back to default
        // PlayerVariables.
        return new DecimalFormat("##.##")
                .format((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new TribulationModVariables.PlayerVariables())).exhaustion / 20d)
                + "s / "
                + new DecimalFormat("##.##").format(
                        (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp)
                + "lvl";
    }
}
