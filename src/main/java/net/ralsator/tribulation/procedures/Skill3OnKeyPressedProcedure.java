/*
 * Sends skill key 3 to slot 3. A mage casts spell 3 through PlayerSpellCastProcedure, a hunter
 * uses skill 3 through PlayerSkillUseProcedure, and the mage check is tried first. Anyone who is
 * neither gets nothing.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Skill3OnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (IsMageProcedure.execute(entity)) {
			PlayerSpellCastProcedure.execute(entity, 3);
		} else if (IsHunterProcedure.execute(entity)) {
			PlayerSkillUseProcedure.execute(world, entity, 3);
		}
	}
}
