// Stand-in for Minecraft's ShaderProgram (net.minecraft.client.gl.ShaderProgram), intermediary class_5944.
package net.minecraft;

/** Shaders are inert: a program is only its name. */
public class class_5944 {
    private final String field_29494;

    public class_5944(String name) {
        this.field_29494 = name;
    }

    @Override
    public String toString() {
        return "ShaderProgram[" + field_29494 + "]";
    }
}
