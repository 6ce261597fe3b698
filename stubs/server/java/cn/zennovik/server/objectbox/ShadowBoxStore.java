// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: opening a store (which empties the in-memory store), entity registration and transactions.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.BoxStore", isInAndroidSdk = false)
public class ShadowBoxStore {
    private static final Object STORE = new Object();

    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        MemoryStore.reset();
        return MemoryStore.handle(STORE);
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        return MemoryStore.register(entityName, entityClass);
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return MemoryStore.handle(new MemoryStore.Tx(false));
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return MemoryStore.handle(new MemoryStore.Tx(true));
    }
}
