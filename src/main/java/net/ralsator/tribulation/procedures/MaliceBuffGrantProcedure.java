/*
 * Gives a living entity five ADDITION attribute modifiers whose amounts are scaled from its MALICE
 * attribute, all sharing one UUID and the name malice_buff. When the persistent flag
 * hunterBuffGrant is true, the five are first removed through m_22127_, which is given m_22209_ of
 * a modifier built with that UUID. Each add step then checks m_22109_ with a freshly built
 * modifier and calls m_22125_ only when that check returns false. This procedure never clears
 * hunterBuffGrant, so while the flag stays true every call repeats the remove-then-add cycle.
 */
package net.ralsator.tribulation.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class MaliceBuffGrantProcedure {
    /**
     * Non-living entities skip every step. Only the target attribute is null-checked, so an entity
     * holding any of the five targets must also have MALICE; a null MALICE instance makes the
     * m_22135_ or m_22115_ call throw.
     */
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Only a true result from m_128471_ enters the removal. Otherwise nothing is removed, and
        // whether an earlier amount stays depends solely on what m_22109_ reports for the new
        // modifier.
        if (entity.getPersistentData().m_128471_("hunterBuffGrant") == true) {
            // Remove the existing malice buffs so they are granted again with current values
            if (entity instanceof LivingEntity _livingEntity23
                    && _livingEntity23.m_21051_(Attributes.f_22281_) != null)
                _livingEntity23.m_21051_(Attributes.f_22281_).m_22127_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity23.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 5,
                                AttributeModifier.Operation.ADDITION)
                        .m_22209_());
            // Each removal builds its modifier with the same UUID, name and amount formula as the
            // add step for the same attribute, so the two stay paired.
            if (entity instanceof LivingEntity _livingEntity5
                    && _livingEntity5.m_21051_(Attributes.f_22283_) != null)
                _livingEntity5.m_21051_(Attributes.f_22283_).m_22127_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity5.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 100,
                                AttributeModifier.Operation.ADDITION)
                        .m_22209_());
            if (entity instanceof LivingEntity _livingEntity9
                    && _livingEntity9.m_21051_(Attributes.f_22282_) != null)
                _livingEntity9.m_21051_(Attributes.f_22282_).m_22127_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity9.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 50,
                                AttributeModifier.Operation.ADDITION)
                        .m_22209_());
            // ARDOR and RESOLVE read MALICE through m_22115_ rather than the m_22135_ used for the
            // three Attributes fields, and they divide by 10.
            if (entity instanceof LivingEntity _livingEntity13
                    && _livingEntity13.m_21051_(TribulationModAttributes.ARDOR.get()) != null)
                _livingEntity13.m_21051_(TribulationModAttributes.ARDOR.get()).m_22127_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity13.m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                                AttributeModifier.Operation.ADDITION)
                        .m_22209_());
            if (entity instanceof LivingEntity _livingEntity17
                    && _livingEntity17.m_21051_(TribulationModAttributes.RESOLVE.get()) != null)
                _livingEntity17.m_21051_(TribulationModAttributes.RESOLVE.get()).m_22127_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity17.m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                                AttributeModifier.Operation.ADDITION)
                        .m_22209_());
        }
        // With a MALICE m_22135_ of 20, this adds 4 (20 / 5) to f_22281_. The amount is computed
        // again for the check and for the add, each with a separate read of MALICE.
        if (entity instanceof LivingEntity _livingEntity25
                && _livingEntity25.m_21051_(Attributes.f_22281_) != null
                && _livingEntity25.m_21051_(Attributes.f_22281_).m_22109_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity25.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 5,
                                AttributeModifier.Operation.ADDITION)) == false)
            ((LivingEntity) entity).m_21051_(Attributes.f_22281_)
                    .m_22125_(new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"),
                            "malice_buff",
                            ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 5,
                            AttributeModifier.Operation.ADDITION));
        // Dividing by 100 keeps this modifier small: a MALICE m_22135_ of 50 adds only 0.5 to
        // f_22283_.
        if (entity instanceof LivingEntity _livingEntity31
                && _livingEntity31.m_21051_(Attributes.f_22283_) != null
                && _livingEntity31.m_21051_(Attributes.f_22283_).m_22109_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity31.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 100,
                                AttributeModifier.Operation.ADDITION)) == false)
            ((LivingEntity) entity).m_21051_(Attributes.f_22283_)
                    .m_22125_(new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"),
                            "malice_buff",
                            ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 100,
                            AttributeModifier.Operation.ADDITION));
        // A MALICE m_22135_ of 50 adds 1 here (50 / 50), and a value of 20 adds 0.4.
        if (entity instanceof LivingEntity _livingEntity37
                && _livingEntity37.m_21051_(Attributes.f_22282_) != null
                && _livingEntity37.m_21051_(Attributes.f_22282_).m_22109_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity37.m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 50,
                                AttributeModifier.Operation.ADDITION)) == false)
            ((LivingEntity) entity).m_21051_(Attributes.f_22282_)
                    .m_22125_(new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"),
                            "malice_buff",
                            ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22135_() / 50,
                            AttributeModifier.Operation.ADDITION));
        // With a MALICE m_22115_ of 30, ARDOR and RESOLVE each receive 3 (30 / 10). A MALICE value
        // of 0 yields an amount-0 modifier, which is still added when m_22109_ returns false.
        if (entity instanceof LivingEntity _livingEntity43
                && _livingEntity43.m_21051_(TribulationModAttributes.ARDOR.get()) != null
                && _livingEntity43.m_21051_(TribulationModAttributes.ARDOR.get()).m_22109_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity43.m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                                AttributeModifier.Operation.ADDITION)) == false)
            ((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get())
                    .m_22125_(new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"),
                            "malice_buff",
                            ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                            AttributeModifier.Operation.ADDITION));
        if (entity instanceof LivingEntity _livingEntity49
                && _livingEntity49.m_21051_(TribulationModAttributes.RESOLVE.get()) != null
                && _livingEntity49.m_21051_(TribulationModAttributes.RESOLVE.get()).m_22109_(
                        new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"), "malice_buff",
                                _livingEntity49.m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                                AttributeModifier.Operation.ADDITION)) == false)
            ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get())
                    .m_22125_(new AttributeModifier(UUID.fromString("88721dab-a739-4bd3-8dd2-1fd31b1cddd2"),
                            "malice_buff",
                            ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() / 10,
                            AttributeModifier.Operation.ADDITION));
    }
}
