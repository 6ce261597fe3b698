// Host stand-in (Robolectric shadow) for ObjectBox's native library, which is not served for arm64 (only linux x86_64).
// Used on every machine, so the store behaves the same everywhere; the rows are kept by MemoryStore.
// Here: the conditions the app builds (equal on long/String/boolean, and/or) and the order.
package cn.zennovik.server.objectbox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(className = "io.objectbox.query.QueryBuilder", isInAndroidSdk = false)
public class ShadowQueryBuilder {

    interface Condition {
        boolean test(MemoryStore.Table table, long key);
    }

    /** What a built query keeps: its table, the conditions (all must hold) and the order (property id, flags). */
    static final class Spec {
        final MemoryStore.Table table;
        final List<Long> conditions = new ArrayList<>();
        final List<int[]> order = new ArrayList<>();

        Spec(MemoryStore.Table table) {
            this.table = table;
        }
    }

    static boolean isId(MemoryStore.Table table, int propertyId) {
        return table.info.getIdProperty().id == propertyId;
    }

    private static long add(long builder, Condition c) {
        long h = MemoryStore.handle(c);
        ((Spec) MemoryStore.get(builder)).conditions.add(h);
        return h;
    }

    @Implementation
    protected long nativeCreate(long store, String entityName) {
        return MemoryStore.handle(new Spec(MemoryStore.table(entityName)));
    }

    @Implementation
    protected void nativeDestroy(long builder) {
        MemoryStore.release(builder);
    }

    @Implementation
    protected long nativeBuild(long builder) {
        Spec from = MemoryStore.get(builder);
        Spec spec = new Spec(from.table);
        spec.conditions.addAll(from.conditions);
        spec.order.addAll(from.order);
        return MemoryStore.handle(spec);
    }

    @Implementation
    protected void nativeOrder(long builder, int propertyId, int flags) {
        ((Spec) MemoryStore.get(builder)).order.add(new int[]{propertyId, flags});
    }

    @Implementation
    protected long nativeCombine(long builder, long condition1, long condition2, boolean combineUsingOr) {
        Spec spec = MemoryStore.get(builder);
        Condition a = MemoryStore.get(condition1);
        Condition b = MemoryStore.get(condition2);
        spec.conditions.remove(Long.valueOf(condition1));
        spec.conditions.remove(Long.valueOf(condition2));
        return add(builder, combineUsingOr ? (t, k) -> a.test(t, k) || b.test(t, k) : (t, k) -> a.test(t, k) && b.test(t, k));
    }

    @Implementation
    protected long nativeEqual(long builder, int propertyId, long value) {
        MemoryStore.Table table = ((Spec) MemoryStore.get(builder)).table;
        boolean isId = isId(table, propertyId);
        return add(builder, (t, k) -> {
            Object v = MemoryStore.value(t, k, propertyId, isId);
            return v instanceof Number && ((Number) v).longValue() == value;
        });
    }

    @Implementation
    protected long nativeEqual(long builder, int propertyId, String value, boolean caseSensitive) {
        return add(builder, (t, k) -> {
            Object v = MemoryStore.value(t, k, propertyId, false);
            return v instanceof String && (caseSensitive ? v.equals(value) : ((String) v).equalsIgnoreCase(value));
        });
    }
}
