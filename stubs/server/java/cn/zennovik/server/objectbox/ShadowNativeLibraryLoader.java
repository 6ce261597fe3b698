// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: nothing is loaded.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.internal.NativeLibraryLoader", isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static void ensureLoaded() {
    }
}
