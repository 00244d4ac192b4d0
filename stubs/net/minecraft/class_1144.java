// Stand-in for Minecraft's SoundManager (net.minecraft.client.sound.SoundManager), intermediary class_1144: no audio, it keeps the sounds that play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();
    /** Every sound started, in order. */
    public final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (!sound.method_26273()) return;
        played.add(sound);
        playing.add(sound);
    }

    /** A sound is playing until it is done; a sound that does not repeat plays for one tick here. */
    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    /** One client tick: tickable sounds tick, ended and one-shot sounds stop. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (sound instanceof class_1117 tickable && !sound.isDone()) tickable.method_16896();
            if (sound.isDone() || !(sound instanceof class_1102 s && s.isRepeatable())) playing.remove(sound);
        }
    }
}
