// Plain stand-in for Minecraft's LightningBolt
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

	public void m_20874_(boolean b) { visualOnly = b; }

	@Override
	public void m_8119_() {
		m_6075_();
		if (f_19797_ == 1 && !m_9236_().m_5776_()) {
			m_9236_().standinSounds.add("minecraft:entity.lightning_bolt.thunder");
			// Only living entities are struck here, unlike Minecraft's bolt, which reaches other
			// nearby entities as well.
			if (!visualOnly)
				for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82377_(3, 6, 3), e -> true)) {
					e.m_20254_(8);
					e.m_6469_(standinDamage(DamageTypes.f_268450_, this, null), 5);
				}
		}
		if (f_19797_ >= 2)
			m_146870_();
	}
}
