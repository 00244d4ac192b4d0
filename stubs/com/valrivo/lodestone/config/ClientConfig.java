// Stand-in for Lodestone's ClientConfig (com.valrivo.lodestone.config.ClientConfig).
package com.valrivo.lodestone.config;

public final class ClientConfig {
    /** Whether additive and transparent particles go to RenderHandler's delayed buffer, drawn after the world. */
    public static boolean DELAYED_RENDERING = true;

    private ClientConfig() {
    }
}
