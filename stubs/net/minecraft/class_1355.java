// Stand-in for Minecraft's GoalSelector (net.minecraft.entity.ai.goal.GoalSelector), intermediary class_1355.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private int ticks;

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    /**
     * Stops goals that should not continue, starts goals that can start when every control they use
     * is free or held by a goal of a lower priority (a higher number), then ticks the running goals:
     * those that do not run every tick, every second tick.
     */
    void tick() {
        ticks++;
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) stop(e);
        }
        List<Entry> sorted = new ArrayList<>(goals);
        sorted.sort((a, b) -> Integer.compare(a.priority, b.priority));
        for (Entry e : sorted) {
            if (e.running || !canTake(e) || !e.goal.method_6264()) continue;
            for (Entry other : goals) {
                if (other.running && !Collections.disjoint(other.goal.getControls(), e.goal.getControls())) stop(other);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) {
            if (e.running && (e.goal.method_38846() || ticks % 2 == 0)) e.goal.method_6268();
        }
    }

    private boolean canTake(Entry e) {
        EnumSet<class_1352.class_4134> controls = e.goal.getControls();
        for (Entry other : goals) {
            if (other.running && other.priority <= e.priority && !Collections.disjoint(other.goal.getControls(), controls)) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
    }
}
