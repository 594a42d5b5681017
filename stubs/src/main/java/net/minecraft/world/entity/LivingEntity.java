// Plain stand-in for Minecraft's LivingEntity
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, Map<Attribute, List<AttributeModifier>>> applied = new EnumMap<>(EquipmentSlot.class);
	private float health, absorption, lastHurt;
	private int invulnerableTime, arrows;
	private boolean dead;
	private LivingEntity lastHurtByMob;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.m_22301_(type) ? DefaultAttributes.m_22297_(type) : m_21183_().m_22265_());
		health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
				.m_22266_(ForgeMod.SWIM_SPEED.get()).m_22266_(ForgeMod.NAMETAG_DISTANCE.get()).m_22266_(ForgeMod.ENTITY_GRAVITY.get()).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	public AttributeMap m_21204_() { return attributes; }

	public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }

	public double m_21133_(Attribute a) {
		AttributeInstance i = m_21051_(a);
		return i == null ? 0 : i.m_22135_();
	}

	public float m_21223_() { return health; }

	public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }

	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

	/**
	 * No Forge heal event is posted here, so other code cannot change or cancel a heal, unlike
	 * Minecraft.
	 */
	public void m_5634_(float amount) {
		if (health > 0)
			m_21153_(health + amount);
	}

	public boolean m_21224_() { return health <= 0; }

	@Override
	public boolean m_6084_() { return !m_213877_() && health > 0; }

	public void m_7911_(float a) { absorption = Math.max(0, a); }

	public int m_21230_() { return (int) m_21133_(Attributes.f_22284_); }

	public int m_21234_() { return arrows; }

	public void m_21317_(int n) { arrows = n; }

	public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }

	/**
	 * The source argument is ignored, and Minecraft's check that the entity can be affected is
	 * skipped here.
	 */
	public boolean m_147207_(MobEffectInstance e, Entity source) {
		MobEffectInstance old = effects.get(e.m_19544_());
		if (old != null)
			return old.m_19558_(e);
		effects.put(e.m_19544_(), e);
		if (e.m_19544_() == MobEffects.f_19617_)
			m_7911_(absorption + 4 * (e.m_19564_() + 1));
		return true;
	}

	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

	public Map<MobEffect, MobEffectInstance> m_21221_() { return effects; }

	public boolean m_21195_(MobEffect e) {
		MobEffectInstance i = effects.remove(e);
		if (i != null && e == MobEffects.f_19617_)
			m_7911_(absorption - 4 * (i.m_19564_() + 1));
		return i != null;
	}

	private void tickEffects() {
		for (MobEffectInstance i : new ArrayList<>(effects.values())) {
			MobEffect e = i.m_19544_();
			int d = i.m_19557_(), a = i.m_19564_();
			// Poison and wither deal one damage of the same type here, whereas Minecraft gives
			// each effect its own damage type; other effects do nothing each tick.
			if (e == MobEffects.f_19605_ && d % Math.max(1, 50 >> a) == 0)
				m_5634_(1);
			else if (e == MobEffects.f_19614_ && d % Math.max(1, 25 >> a) == 0 && health > 1 || e == MobEffects.f_19615_ && d % Math.max(1, 40 >> a) == 0)
				m_6469_(standinDamage(DamageTypes.f_268515_, null, null), 1);
			if (!i.m_19552_(this, () -> {}))
				m_21195_(e);
		}
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

	public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

	/**
	 * Empty here, whereas Minecraft starts the arm swing and can broadcast it from a server.
	 */
	public void m_21011_(InteractionHand hand, boolean send) {
	}

	/**
	 * Empty here, so no item use ever begins.
	 */
	public void m_6672_(InteractionHand hand) {
	}

	public void standinEquipment() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = m_6844_(slot);
			if (ItemStack.m_41728_(lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now))
				continue;
			standinModifiers(applied.remove(slot), false);
			lastEquipment.put(slot, now.m_41777_());
			if (now.m_41619_())
				continue;
			ItemAttributeModifierEvent ev = new ItemAttributeModifierEvent(now, slot);
			MinecraftForge.EVENT_BUS.post(ev);
			Map<Attribute, List<AttributeModifier>> mods = new HashMap<>();
			ev.getModifiers().forEach((a, l) -> mods.put(a, new ArrayList<>(l)));
			standinModifiers(mods, true);
			applied.put(slot, mods);
		}
	}

	private void standinModifiers(Map<Attribute, List<AttributeModifier>> mods, boolean add) {
		if (mods != null)
			mods.forEach((a, l) -> {
				AttributeInstance i = m_21051_(a);
				if (i != null)
					for (AttributeModifier m : l) {
						i.m_22120_(m.m_22209_());
						if (add)
							i.m_22118_(m);
					}
			});
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		m_6075_();
		if (!m_9236_().m_5776_())
			standinEquipment();
		m_8107_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (m_6060_() && f_19797_ % 20 == 0)
			m_6469_(standinDamage(DamageTypes.f_268468_, null, null), 1);
		tickEffects();
	}

	public void m_8107_() { standinMove(m_21133_(ForgeMod.ENTITY_GRAVITY.get())); }

	@Override
	public boolean m_6469_(DamageSource src, float amount) {
		if (m_9236_().m_5776_() || dead || health <= 0)
			return false;
		if (invulnerableTime > 10 && amount <= lastHurt)
			return false;
		float dealt = invulnerableTime > 10 ? amount - lastHurt : amount;
		lastHurt = amount;
		invulnerableTime = 20;
		// Only the hurt event is posted here; Minecraft's Forge hooks also post attack and damage
		// events.
		LivingHurtEvent ev = new LivingHurtEvent(this, src, dealt);
		if (MinecraftForge.EVENT_BUS.post(ev))
			return false;
		// Armour toughness, the hit's size and armour-bypassing damage types are ignored here,
		// unlike Minecraft's combat rules.
		dealt = ev.getAmount() * (1 - Math.min(20, m_21230_()) / 25f);
		MobEffectInstance res = effects.get(MobEffects.f_19606_);
		if (res != null)
			dealt *= Math.max(0, 1 - 0.2f * (res.m_19564_() + 1));
		float ab = Math.min(absorption, dealt);
		absorption -= ab;
		dealt -= ab;
		// No knockback is applied here.
		if (src.m_7639_() instanceof LivingEntity by && by != this)
			lastHurtByMob = by;
		m_21153_(health - dealt);
		standinPlay(m_7975_(src));
		if (health <= 0)
			m_6667_(src);
		return true;
	}

	public void m_6667_(DamageSource src) {
		if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src)))
			return;
		// Minecraft's death also drops loot and experience, which this stub never does.
		dead = true;
		standinPlay(m_5592_());
	}

	private void standinPlay(SoundEvent s) {
		if (s != null && !m_20067_())
			m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), s, SoundSource.NEUTRAL, 1, 1);
	}

	public LivingEntity m_21188_() { return lastHurtByMob; }

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		// Jump boost and Forge's fall event are ignored here, unlike Minecraft.
		int d = (int) Math.ceil((distance - 3) * multiplier);
		return d > 0 && m_6469_(source, d);
	}

	/**
	 * Null here, so the hit is silent; Minecraft defaults to a generic hurt sound.
	 */
	protected SoundEvent m_7975_(DamageSource src) { return null; }

	protected SoundEvent m_5592_() { return null; }

	public MobType m_6336_() { return MobType.f_21640_; }
}
