/*
 * Creates and registers each of the mod's sound events in a static field initializer, so all of
 * them are registered the first time the class is initialized. register() has an empty body;
 * calling it makes the JVM initialize the class, which runs every initializer once, in declaration
 * order.
 */
package gg.sytania.mrbeast.bossfight.module;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SoundModule {
    /**
     * Each path must differ from the rest, since two fields with one path would register the same
     * id twice.
     */
    public static final class_3414 ENTITY_RIFT_OPEN = registerSoundEvent("entity.rift.open");
    public static final class_3414 ENTITY_ETERNIS_ROAR = registerSoundEvent("entity.eternis.roar");
    public static final class_3414 ENTITY_ETERNIS_SCREAM = registerSoundEvent("entity.eternis.scream");
    public static final class_3414 ENTITY_BFL_CHARGE = registerSoundEvent("entity.bfl.charge");
    public static final class_3414 ENTITY_BFL_SHOOT = registerSoundEvent("entity.bfl.shoot");
    public static final class_3414 ENTITY_BFL_TURN = registerSoundEvent("entity.bfl.turn");

    public static final class_3414 ENTITY_BFL_PITCH_CHANGE = registerSoundEvent("entity.bfl.pitch_change");

    public static final class_3414 ENTITY_VARUS_AMBIENT = registerSoundEvent("entity.varus.ambient");
    public static final class_3414 ENTITY_VARUS_CHARGE = registerSoundEvent("entity.varus.charge");
    public static final class_3414 ENTITY_VARUS_HURT = registerSoundEvent("entity.varus.hurt");
    public static final class_3414 ENTITY_VARUS_DEATH = registerSoundEvent("entity.varus.death");

    public static final class_3414 ENTITY_BEASTLE_AMBIENT = registerSoundEvent("entity.beastle.ambient");
    public static final class_3414 ENTITY_BEASTLE_ATTACK = registerSoundEvent("entity.beastle.attack");
    public static final class_3414 ENTITY_BEASTLE_DEATH = registerSoundEvent("entity.beastle.death");
    public static final class_3414 ENTITY_BEASTLE_HURT = registerSoundEvent("entity.beastle.hurt");

    public static final class_3414 ENTITY_MAGE_SHOCKWAVE = registerSoundEvent("entity.mage.shockwave");
    public static final class_3414 ENTITY_MAGE_SMITE = registerSoundEvent("entity.mage.smite");
    public static final class_3414 ENTITY_MAGE_HIT = registerSoundEvent("entity.mage.hit");
    public static final class_3414 ENTITY_MAGE_DEATH = registerSoundEvent("entity.mage.death");

    public static final class_3414 ENTITY_CORE_BREAKING = registerSoundEvent("entity.core.breaking");

    public static final class_3414 ENTITY_MANCANNON_LAUNCH = registerSoundEvent("entity.mancannon.launch");

    public static final class_3414 ENTITY_TENDRIL_GROWTH = registerSoundEvent("entity.tendril.growth");
    public static final class_3414 ENTITY_TENDRIL_HIT_BFL = registerSoundEvent("entity.tendril.hit_bfl");

    public static final class_3414 AMBIENCE_PHASE1 = registerSoundEvent("ambience.phase1");
    public static final class_3414 AMBIENCE_PHASE2 = registerSoundEvent("ambience.phase2");

    /**
     * Builds a sound event from the mrbeastbossfight50k namespace plus the given path, then
     * registers it in class_7923.field_41172 under the event's own id from method_14833, so the
     * registry key and the event id always match; "entity.bfl.charge" yields
     * mrbeastbossfight50k:entity.bfl.charge for both. The registered event is returned and stored
     * in the field.
     */
    private static class_3414 registerSoundEvent(String location) {
        class_3414 soundEvent = class_3414.method_47908(new class_2960("mrbeastbossfight50k", location));
        return class_2378.method_10230(class_7923.field_41172, soundEvent.method_14833(), soundEvent);
    }

    /**
     * Its only effect is the class initialization it triggers; later calls do nothing, since
     * static initializers run once.
     */
    public static void register() {}
}
