// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents), intermediary class_3417: the vanilla sounds the mod plays, each under the id its caller's context gives.
package net.minecraft;

public class class_3417 {
    /**
     * Each sound is built directly from its id, where Minecraft's SoundEvents registers each one
     * in the sound registry.
     */
    public static final class_3414 field_14545 = class_3414.method_47908(new class_2960("entity.enderman.teleport"));
    public static final class_3414 field_14615 = class_3414.method_47908(new class_2960("entity.pig.ambient"));
    public static final class_3414 field_14738 = class_3414.method_47908(new class_2960("entity.illusioner.mirror_move"));
    public static final class_3414 field_14929 = class_3414.method_47908(new class_2960("entity.player.attack.sweep"));
    public static final class_3414 field_14981 = class_3414.method_47908(new class_2960("entity.wither.spawn"));
    public static final class_3414 field_19344 = class_3414.method_47908(new class_2960("block.beacon.deactivate"));
    public static final class_3414 field_26948 = class_3414.method_47908(new class_2960("entity.skeleton.step"));
    public static final class_3414 field_26949 = class_3414.method_47908(new class_2960("entity.player.attack.strong"));
    public static final class_3414 field_14993 = class_3414.method_47908(new class_2960("block.end_portal.spawn"));
    public static final class_3414 field_14802 = class_3414.method_47908(new class_2960("block.portal.travel"));
    public static final class_3414 field_19198 = class_3414.method_47908(new class_2960("block.fire.extinguish"));
    public static final class_3414 field_15045 = class_3414.method_47908(new class_2960("block.note_block.chime"));
    public static final class_3414 field_15109 = class_3414.method_47908(new class_2960("entity.turtle.egg_crack"));
    public static final class_3414 field_14687 = class_3414.method_47908(new class_2960("entity.turtle.egg_hatch"));
    public static final class_3414 field_15001 = class_3414.method_47908(new class_2960("entity.evoker.cast_spell"));
    public static final class_3414 field_14941 = class_3414.method_47908(new class_2960("entity.illusioner.cast_spell"));
    public static final class_3414 field_15236 = class_3414.method_47908(new class_2960("block.stone.break"));
    public static final class_3414 field_14862 = class_3414.method_47908(new class_2960("entity.item.pickup"));
    public static final class_3414 field_14627 = class_3414.method_47908(new class_2960("block.note_block.bell"));
    /**
     * This reference is made by hand from a key and a value, not handed out by the registry.
     */
    public static final class_6880.class_6883<class_3414> field_23117 = new class_6880.class_6883<>(class_5321.method_29179(class_5321.method_29180(new class_2960("sound_event")), new class_2960("entity.lightning_bolt.impact")), class_3414.method_47908(new class_2960("entity.lightning_bolt.impact")));
}
