/*
 * Names the mod's custom network channels and connects each one to the static receive method of
 * its packet class. registerC2SPackets installs global server-side receivers through Fabric's
 * ServerPlayNetworking, so those handlers run for packets that any client sends.
 * registerS2CPackets installs client-side receivers through ClientPlayNetworking, which is
 * client-only API and so belongs in client setup. The identifier constants are the contract shared
 * by both ends: a packet written on a channel reaches one of these handlers only if a receiver is
 * registered for that same constant on the other side.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.packet.BFLExplosionS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.PlayGlobalSoundS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.RiftTeleportS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.ScreenshakeS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.SetAncientPortalOverlayS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.SetCameraS2CPacket;
import gg.sytania.mrbeast.bossfight.client.packet.ShowTitleS2CPacket;
import gg.sytania.mrbeast.bossfight.packet.BFLChargeStateC2SPacket;
import gg.sytania.mrbeast.bossfight.packet.EntityBarrierEntitySettingsPacket;
import gg.sytania.mrbeast.bossfight.packet.ObjectiveUpdateTriggerEntitySettingsPacket;
import gg.sytania.mrbeast.bossfight.packet.Phase2ReadyC2SPacket;
import gg.sytania.mrbeast.bossfight.packet.RespawnZoneEntitySettingsPacket;
import gg.sytania.mrbeast.bossfight.packet.ScriptTriggerEntitySettingsPacket;
import gg.sytania.mrbeast.bossfight.packet.TendrilDecorativeEntitySettingsPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

public class NetworkModule {

    /**
     * Each identifier is built by MrBeastBossFight50kMod.id from the short path shown, and the
     * trailing tags match the method below that registers the channel's receiver.
     */
    public static final class_2960 RIFT_TELEPORT = MrBeastBossFight50kMod.id("rift_teleport"); // S2C
    public static final class_2960 BFL_EXPLOSION = MrBeastBossFight50kMod.id("bfl_explosion"); // S2C
    public static final class_2960 BFL_CHARGE_STATE = MrBeastBossFight50kMod.id("bfl_charge_state"); // C2S
    public static final class_2960 SET_CAMERA = MrBeastBossFight50kMod.id("set_camera"); // S2C
    public static final class_2960 SET_ANCIENT_PORTAL_OVERLAY = MrBeastBossFight50kMod.id("set_ancient_portal_overlay"); // S2C
    public static final class_2960 SCREENSHAKE = MrBeastBossFight50kMod.id("screenshake"); // S2C
    public static final class_2960 PHASE_2_READY = MrBeastBossFight50kMod.id("phase2_ready"); // C2S
    /**
     * The five entity-settings channels carry no direction tag, but all of them are registered in
     * registerC2SPackets, so they flow from client to server.
     */
    public static final class_2960 TENDRIL_DECORATIVE_ENTITY_SETTINGS = MrBeastBossFight50kMod.id("tendril_decorative_entity_settings");
    public static final class_2960 SCRIPT_TRIGGER_ENTITY_SETTINGS = MrBeastBossFight50kMod.id("script_trigger_entity_settings");
    public static final class_2960 RESPAWN_ZONE_ENTITY_SETTINGS = MrBeastBossFight50kMod.id("respawn_zone_entity_settings");
    public static final class_2960 ENTITY_BARRIER_ENTITY_SETTINGS = MrBeastBossFight50kMod.id("entity_barrier_entity_settings");
    public static final class_2960 OBJECTIVE_UPDATE_ENTITY_SETTINGS = MrBeastBossFight50kMod.id("objective_update_entity_settings");
    public static final class_2960 SHOW_TITLE = MrBeastBossFight50kMod.id("show_title"); // S2C
    /**
     * Also untagged, but it is registered in registerS2CPackets, so the server sends it to
     * clients.
     */
    public static final class_2960 PLAY_GLOBAL_SOUND = MrBeastBossFight50kMod.id("play_global_sound");

    /**
     * Binds seven channels, the five entity-settings ones and the two tagged C2S ones; Fabric
     * invokes the matching receive method reference whenever a packet arrives on that channel from
     * any player.
     */
    public static void registerC2SPackets() {
        ServerPlayNetworking.registerGlobalReceiver(TENDRIL_DECORATIVE_ENTITY_SETTINGS, TendrilDecorativeEntitySettingsPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SCRIPT_TRIGGER_ENTITY_SETTINGS, ScriptTriggerEntitySettingsPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(RESPAWN_ZONE_ENTITY_SETTINGS, RespawnZoneEntitySettingsPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(ENTITY_BARRIER_ENTITY_SETTINGS, EntityBarrierEntitySettingsPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(OBJECTIVE_UPDATE_ENTITY_SETTINGS, ObjectiveUpdateTriggerEntitySettingsPacket::receive);

        // Neither of these two appears in registerS2CPackets, because only the server reads them.
        ServerPlayNetworking.registerGlobalReceiver(BFL_CHARGE_STATE, BFLChargeStateC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(PHASE_2_READY, Phase2ReadyC2SPacket::receive);
    }

    /**
     * Binds the seven channels the server writes to; BFL_CHARGE_STATE, PHASE_2_READY and the
     * settings channels are absent because the client only sends on those.
     */
    public static void registerS2CPackets() {
        // Rift
        ClientPlayNetworking.registerGlobalReceiver(RIFT_TELEPORT, RiftTeleportS2CPacket::receive);
        // BFL
        ClientPlayNetworking.registerGlobalReceiver(BFL_EXPLOSION, BFLExplosionS2CPacket::receive);

        ClientPlayNetworking.registerGlobalReceiver(SET_CAMERA, SetCameraS2CPacket::receive);

        ClientPlayNetworking.registerGlobalReceiver(SHOW_TITLE, ShowTitleS2CPacket::receive);

        ClientPlayNetworking.registerGlobalReceiver(PLAY_GLOBAL_SOUND, PlayGlobalSoundS2CPacket::receive);

        ClientPlayNetworking.registerGlobalReceiver(SET_ANCIENT_PORTAL_OVERLAY, SetAncientPortalOverlayS2CPacket::receive);
        ClientPlayNetworking.registerGlobalReceiver(SCREENSHAKE, ScreenshakeS2CPacket::receive);
    }
}
