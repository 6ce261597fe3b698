// Server stand-in (test code): starts the server before every Robolectric test's application is set up (found by
// Robolectric through META-INF/services), so AppConfig, wherever it is first initialised, reads app.server.
package cn.zennovik.server;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class ServerPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StubServer.start();
    }
}
