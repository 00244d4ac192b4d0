/*
 * Test sequence that, on its first tick, builds four BFLPartEntity pieces beside the first player,
 * numbers them 1 to 4, moves pieces 2 to 4 along the player's look direction and then spawns all
 * of them. The parts list carries the pieces from tick to onFinish, which passes each one to
 * method_31472. The sequence reports a duration of 100.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.server.MinecraftServer;

public class TestingScriptSequence extends ScriptSequence {
    private ArrayList<BFLPartEntity> parts = new ArrayList<>();

    public TestingScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public int scriptDuration() {
        return 100;
    }

    @Override
    public void tick(MinecraftServer server) {
        // This runs only when the inherited counter equals 1, so the pieces are built once.
        // players must hold at least one entry, or get(0) throws.
        if(this.ticks == 1) {
            class_1657 player = this.players.get(0);
            for(int i = 1; i <= 4; ++i) {
                BFLPartEntity e = new BFLPartEntity(EntityTypeModule.BFL_PART, this.level);
                // All four pieces start at the first player's position shifted by (-1, 0, 4).
                e.method_33574(player.method_19538().method_1031(-1, 0, 4));
                e.setPiece((byte) i);
                // Piece 1 gets 0 here, and the others copy the player's method_36454 value.
                e.method_36457(i == 1 ? 0 : player.method_36454());
                e.method_36456(player.method_36455());
                this.parts.add(e);
            }
            class_243 look = player.method_5720();
            // Indices 1 to 3 hold pieces 2 to 4. Each is moved along look by its own scale plus a
            // fixed rise. For example, piece 3 moves 1.8125 times look and 1.95 extra on the second
            // axis. Piece 1 keeps the shared start point.
            this.parts.get(1).method_33574(this.parts.get(1).method_19538().method_1031(-0.625 * look.field_1352, 1.75 + (-0.625 * look.field_1351), -0.625 * look.field_1350));
            this.parts.get(2).method_33574(this.parts.get(2).method_19538().method_1031(1.8125 * look.field_1352, 1.95 + (1.8125 * look.field_1351), 1.8125 * look.field_1350));
            this.parts.get(3).method_33574(this.parts.get(3).method_19538().method_1031(3.1875 * look.field_1352, 1.625 + (3.1875 * look.field_1351), 3.1875 * look.field_1350));
            // Spawning comes after every offset, so each piece enters the level at its final
            // position.
            for(BFLPartEntity part : this.parts)
                this.level.method_8649(part);
        }
    }

    @Override
    public void onFinish() {
        for(BFLPartEntity part : this.parts)
            part.method_31472();
    }
}
