// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: running a built query: find (offset/limit), findFirst, count and remove.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Implements(className = "io.objectbox.query.Query", isInAndroidSdk = false)
public class ShadowQuery {

    /** The matching keys, in the query's order (by id when none is given). */
    private static List<Long> run(long query) {
        ShadowQueryBuilder.Spec spec = MemoryStore.get(query);
        MemoryStore.Table table = spec.table;
        List<Long> out = new ArrayList<>();
        synchronized (MemoryStore.LOCK) {
            for (long key : MemoryStore.keys(table)) {
                boolean ok = true;
                for (long c : spec.conditions) {
                    ok &= ((ShadowQueryBuilder.Condition) MemoryStore.get(c)).test(table, key);
                }
                if (ok) out.add(key);
            }
            Comparator<Long> order = (a, b) -> 0;
            for (int[] o : spec.order) {
                int propertyId = o[0];
                int flags = o[1];
                // Other than ObjectBox, which reads through the cursor's transaction, rows here
                // are read directly from MemoryStore, and the cursor argument of find, findFirst
                // and count is ignored.
                boolean isId = ShadowQueryBuilder.isId(table, propertyId);
                Comparator<Long> by = (a, b) -> compare(MemoryStore.value(table, a, propertyId, isId),
                        MemoryStore.value(table, b, propertyId, isId), flags);
                order = order.thenComparing((flags & 1) != 0 ? by.reversed() : by);
            }
            out.sort(order.thenComparing(Comparator.naturalOrder()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b, int flags) {
        if (a == null || b == null) return a == b ? 0 : ((a == null) == ((flags & 8) == 0) ? -1 : 1);
        // Numbers are compared as doubles here, so longs that differ only beyond 2^53 order as
        // equal, unlike ObjectBox, which compares long properties exactly.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && (flags & 2) == 0) return ((String) a).compareToIgnoreCase((String) b);
        return ((Comparable<Object>) a).compareTo(b);
    }

    @Implementation
    protected void nativeDestroy(long query) {
        MemoryStore.release(query);
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
        List<Long> keys = run(query);
        return keys.isEmpty() ? null : MemoryStore.entity(((ShadowQueryBuilder.Spec) MemoryStore.get(query)).table, keys.get(0));
    }

    @Implementation
    protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
        List<Long> keys = run(query);
        int from = (int) Math.min(offset, keys.size());
        int to = limit > 0 ? (int) Math.min(from + limit, keys.size()) : keys.size();
        return MemoryStore.entities(((ShadowQueryBuilder.Spec) MemoryStore.get(query)).table, keys.subList(from, to));
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
        return run(query).size();
    }

    @Implementation
    protected long nativeRemove(long query, long cursor) {
        MemoryStore.CursorState c = MemoryStore.get(cursor);
        long n = 0;
        for (long key : run(query)) {
            if (MemoryStore.remove(c, key)) n++;
        }
        return n;
    }
}
