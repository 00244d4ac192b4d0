/*
 * Displays one of four translated titles, chosen by an integer id, through the title objects held
 * by the client mod's titleManager. Ids 1 and 2 share theFirstCityTitle with different translation
 * keys. Id 0 uses eternisTitle and id 3 uses insideTheEyeTitle. Any other id sends a fixed
 * "Unknown title ID" message to the local player instead of showing a title.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ShowTitleS2CPacket{
    public static void receive(
            class_310 mc,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        // The id is read before execute because the buffer can only be read while receive runs.
        int titleId = buf.readInt();
        mc.execute(() -> {
            // Each branch sets the colour to "ffffff" before calling setDisplayTitle, and always
            // passes null as the second argument.
            if(titleId == 0) {
                var title = class_2561.method_43471("mrbeastbossfight50k.title.phase1");
                MrBeastBossFight50kClientMod.titleManager.eternisTitle.setColor("ffffff");
                MrBeastBossFight50kClientMod.titleManager.eternisTitle.setDisplayTitle(title, null);
            } else if(titleId == 1) {
                var title = class_2561.method_43471("mrbeastbossfight50k.title.thefirstcity");
                MrBeastBossFight50kClientMod.titleManager.theFirstCityTitle.setColor("ffffff");
                MrBeastBossFight50kClientMod.titleManager.theFirstCityTitle.setDisplayTitle(title, null);
            } else if (titleId == 2) {
                var title = class_2561.method_43471("mrbeastbossfight50k.title.thefirstcity2");
                MrBeastBossFight50kClientMod.titleManager.theFirstCityTitle.setColor("ffffff");
                MrBeastBossFight50kClientMod.titleManager.theFirstCityTitle.setDisplayTitle(title, null);
            } else if (titleId == 3) {
                var title = class_2561.method_43471("mrbeastbossfight50k.title.phase2title");
                MrBeastBossFight50kClientMod.titleManager.insideTheEyeTitle.setColor("ffffff");
                MrBeastBossFight50kClientMod.titleManager.insideTheEyeTitle.setDisplayTitle(title, null);
            } else {
                // An unknown id does not throw. It reaches the player through
                // field_1724.method_43496 as plain text, so a wrong id shows up in the player's
                // view.
                mc.field_1724.method_43496(class_2561.method_43470("Unknown title ID"));
            }

        });
    }
}
