/*
 * Base entity for the mage attacks. It stores nothing in compound tags, since method_5749 and
 * method_5652 are empty. It builds its spawn packet as a class_2604, returns false from
 * method_30948, method_30632 and method_5863, and adds nothing to method_5773. Subclasses declare
 * their own static timings, because static methods hide rather than override.
 */
package gg.sytania.mrbeast.bossfight.entity.mage_attacks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;

public class MageAttackEntity extends class_1297 {

    public boolean renderedFirstTickEffects = false;

    /**
     * A delay of 20 plus 20 gives 40.
     */
    public static int MAX_TICKS() {
        return 20 + DELAY_BEFORE_START();
    }
    public static int DELAY_BEFORE_START() {
        return 20;
    }

    public static int RANGE() {
        return 20;
    }

    public MageAttackEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {

    }

    @Override
    protected void method_5749(class_2487 compoundTag) {

    }

    @Override
    protected void method_5652(class_2487 compoundTag) {

    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30948() {
        return false;
    }

    public boolean method_30632(class_2338 pos, class_2680 state) {
        return false;
    }

    public boolean method_5863() {
        return false;
    }


    @Override
    public void method_5773() {
        super.method_5773();
    }
}
