package gg.sytania.mrbeast.bossfight.testing;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Runs the tests the way the game runs the mod: the stand-in loader starts mixin, and the test
 * classes load through its class loader (JUnit loads them through the context class loader), so
 * they meet the game and the mod with the mod's mixins applied.
 */
public final class KnotLauncherSession implements LauncherSessionListener {
    private ClassLoader previous;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        previous = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(KnotClient.boot());
    }

    @Override
    public void launcherSessionClosed(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(previous);
    }
}
