// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: transaction state (read-only, recycled) and cursors; commit reports which entity types were written.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.objectbox.Transaction", isInAndroidSdk = false)
public class ShadowTransaction {
    @Implementation
    protected int[] nativeCommit(long tx) {
        MemoryStore.Tx t = MemoryStore.get(tx);
        synchronized (MemoryStore.LOCK) {
            int[] out = t.changed.stream().mapToInt(Integer::intValue).toArray();
            t.changed.clear();
            return out;
        }
    }

    @Implementation
    protected void nativeDestroy(long tx) {
        MemoryStore.release(tx);
    }

    @Implementation
    protected void nativeRecycle(long tx) {
        ((MemoryStore.Tx) MemoryStore.get(tx)).recycled = true;
    }

    @Implementation
    protected void nativeRenew(long tx) {
        ((MemoryStore.Tx) MemoryStore.get(tx)).recycled = false;
    }

    @Implementation
    protected void nativeReset(long tx) {
        ((MemoryStore.Tx) MemoryStore.get(tx)).recycled = false;
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
        MemoryStore.Tx t = MemoryStore.get(tx);
        return t != null && !t.recycled;
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
        MemoryStore.Tx t = MemoryStore.get(tx);
        return t != null && t.recycled;
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
        return ((MemoryStore.Tx) MemoryStore.get(tx)).readOnly;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
        return true;
    }

    @Implementation
    protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
        MemoryStore.register(entityName, entityClass);
        return MemoryStore.handle(new MemoryStore.CursorState(MemoryStore.get(tx), MemoryStore.table(entityName)));
    }
}
