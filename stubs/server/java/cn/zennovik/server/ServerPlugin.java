// Server stand-in (test code): starts the server before every Robolectric test's application is set up (found by
// Robolectric through META-INF/services), so AppConfig, wherever it is first initialised, reads app.server. It also
// drops Glide's singleton, which would otherwise outlive the last test's application and use its torn-down context.
package cn.zennovik.server;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class ServerPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StubServer.start();
        try {
            Class.forName("com.bumptech.glide.Glide", false, Thread.currentThread().getContextClassLoader())
                    .getMethod("tearDown").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
