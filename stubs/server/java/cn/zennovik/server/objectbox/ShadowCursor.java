// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: the generated cursors' collect calls (put), get, get all, count, remove and property ids.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(className = "io.objectbox.Cursor", isInAndroidSdk = false)
public class ShadowCursor {
    @Implementation
    protected void nativeDestroy(long cursor) {
        MemoryStore.release(cursor);
    }

    @Implementation
    protected int nativePropertyId(long cursor, String propertyValue) {
        return MemoryStore.propertyId(((MemoryStore.CursorState) MemoryStore.get(cursor)).table, propertyValue);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        return MemoryStore.entity(((MemoryStore.CursorState) MemoryStore.get(cursor)).table, key);
    }

    @Implementation
    protected List<Object> nativeGetAllEntities(long cursor) {
        MemoryStore.Table t = ((MemoryStore.CursorState) MemoryStore.get(cursor)).table;
        return MemoryStore.entities(t, MemoryStore.keys(t));
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCount) {
        long n = MemoryStore.keys(((MemoryStore.CursorState) MemoryStore.get(cursor)).table).size();
        return maxCount > 0 ? Math.min(n, maxCount) : n;
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        return MemoryStore.remove(MemoryStore.get(cursor), key);
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        MemoryStore.CursorState c = MemoryStore.get(cursor);
        for (long key : MemoryStore.keys(c.table)) MemoryStore.remove(c, key);
    }

    @Implementation
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return MemoryStore.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1,
                idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return MemoryStore.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    @Implementation
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return MemoryStore.collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idLong3, valueLong3, idLong4, valueLong4);
    }
}
