// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random), intermediary class_5819.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        // java.util.Random allows use from several threads; the random Minecraft creates here
        // throws when two threads use it at once.
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            public boolean method_43056() {
                return random.nextBoolean();
            }

            public float method_43057() {
                return random.nextFloat();
            }

            public double method_43058() {
                return random.nextDouble();
            }

            public double method_43059() {
                return random.nextGaussian();
            }
        };
    }

    int method_43048(int bound);

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();
}
