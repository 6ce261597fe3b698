// Host stand-in for ObjectBox's native library, which is not served for arm64 (only linux x86_64): the rows of every
// entity type live in memory, so the store behaves the same on every machine. Used by the shadows in this package.
// One store per test: emptied when a BoxStore is created and when Robolectric resets between tests.
// Writes take effect at once (an aborted transaction undoes nothing).
package cn.zennovik.server.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps one static registry shared by the shadows in this package: long handles map to the objects
 * they stand for, and tables are keyed by the entity's database name, each holding its rows as
 * property-id maps in id order. Shadows take handles for Tx and CursorState objects and then call
 * collect, remove, entity and value, all under the single LOCK.
 */
final class MemoryStore {
    static final Object LOCK = new Object();
    private static final Map<Long, Object> HANDLES = new HashMap<>();
    private static long sNextHandle = 1;
    private static final Map<String, Table> TABLES = new HashMap<>();

    /** The rows of one entity type: id → property id → value. */
    static final class Table {
        final EntityInfo<?> info;
        final int typeId;
        long nextId = 1;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();

        Table(EntityInfo<?> info, int typeId) {
            this.info = info;
            this.typeId = typeId;
        }
    }

    static final class Tx {
        final boolean readOnly;
        boolean recycled;
        final Set<Integer> changed = new HashSet<>();

        Tx(boolean readOnly) {
            this.readOnly = readOnly;
        }
    }

    static final class CursorState {
        final Tx tx;
        final Table table;
        Map<Integer, Object> pending;

        CursorState(Tx tx, Table table) {
            this.tx = tx;
            this.table = table;
        }
    }

    static long handle(Object o) {
        synchronized (LOCK) {
            long h = sNextHandle++;
            HANDLES.put(h, o);
            return h;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        synchronized (LOCK) {
            return (T) HANDLES.get(handle);
        }
    }

    static void release(long handle) {
        synchronized (LOCK) {
            HANDLES.remove(handle);
        }
    }

    /** Empties every table; registrations and handles stay, so a store kept from an earlier test still works. */
    static void reset() {
        synchronized (LOCK) {
            for (Table t : TABLES.values()) {
                t.rows.clear();
                t.nextId = 1;
            }
        }
    }

    static int register(String dbName, Class<?> entityClass) {
        synchronized (LOCK) {
            Table t = TABLES.get(dbName);
            if (t == null) {
                try {
                    Field f = Class.forName(entityClass.getName() + "_", true, entityClass.getClassLoader())
                            .getField("__INSTANCE");
                    // The type id is the table's place in registration order, starting at 1.
                    t = new Table((EntityInfo<?>) f.get(null), TABLES.size() + 1);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No EntityInfo for " + entityClass, e);
                }
                TABLES.put(dbName, t);
            }
            return t.typeId;
        }
    }

    static Table table(String dbName) {
        synchronized (LOCK) {
            return TABLES.get(dbName);
        }
    }

    /** A generated cursor's collect call: FIRST starts a row, COMPLETE stores it under its key (0 = a new id). */
    static long collect(long cursor, long key, int flags, Object... idValuePairs) {
        synchronized (LOCK) {
            CursorState c = get(cursor);
            if ((flags & 1) != 0 || c.pending == null) c.pending = new HashMap<>();
            for (int i = 0; i < idValuePairs.length; i += 2) {
                int id = (Integer) idValuePairs[i];
                if (id != 0) c.pending.put(id, idValuePairs[i + 1]);
            }
            // Without COMPLETE, values only pile up in pending and 0 is returned. For example, a
            // FIRST call and then a COMPLETE call with key 0 on a table whose nextId is 5 store
            // the row as 5 and leave nextId at 6.
            if ((flags & 2) == 0) return 0;
            Table t = c.table;
            if (key == 0) key = t.nextId;
            t.nextId = Math.max(t.nextId, key + 1);
            t.rows.put(key, c.pending);
            c.pending = null;
            c.tx.changed.add(t.typeId);
            return key;
        }
    }

    static boolean remove(CursorState c, long key) {
        synchronized (LOCK) {
            boolean removed = c.table.rows.remove(key) != null;
            if (removed) c.tx.changed.add(c.table.typeId);
            return removed;
        }
    }

    static int propertyId(Table t, String dbName) {
        for (Property<?> p : t.info.getAllProperties()) {
            if (p.dbName.equals(dbName)) return p.id;
        }
        return 0;
    }

    /**
     * Rebuilds the entity of row {@code key}, the id property from the key: through the constructor taking all
     * properties in order when the class has one, else through the no-argument one and setting the fields by name.
     */
    static Object entity(Table t, long key) {
        synchronized (LOCK) {
            Map<Integer, Object> row = t.rows.get(key);
            if (row == null) return null;
            Property<?>[] props = t.info.getAllProperties();
            try {
                for (Constructor<?> ctor : t.info.getEntityClass().getDeclaredConstructors()) {
                    Class<?>[] types = ctor.getParameterTypes();
                    if (types.length != props.length) continue;
                    boolean fits = true;
                    for (int i = 0; i < types.length; i++) fits &= types[i] == props[i].type;
                    if (!fits) continue;
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        Object v = props[i].isId ? Long.valueOf(key) : row.get(props[i].id);
                        args[i] = v == null ? (types[i].isPrimitive() ? convert(0, types[i]) : null) : convert(v, types[i]);
                    }
                    ctor.setAccessible(true);
                    return ctor.newInstance(args);
                }
                Constructor<?> ctor = t.info.getEntityClass().getDeclaredConstructor();
                ctor.setAccessible(true);
                Object o = ctor.newInstance();
                for (Property<?> p : props) {
                    Object v = p.isId ? Long.valueOf(key) : row.get(p.id);
                    if (v == null) continue;
                    Field f = field(o.getClass(), p.name);
                    f.setAccessible(true);
                    f.set(o, convert(v, f.getType()));
                }
                return o;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot rebuild " + t.info.getEntityClass(), e);
            }
        }
    }

    static List<Object> entities(Table t, List<Long> keys) {
        List<Object> out = new ArrayList<>();
        for (long k : keys) out.add(entity(t, k));
        return out;
    }

    static List<Long> keys(Table t) {
        synchronized (LOCK) {
            return new ArrayList<>(t.rows.keySet());
        }
    }

    static Object value(Table t, long key, int propertyId, boolean isId) {
        synchronized (LOCK) {
            if (isId) return key;
            Map<Integer, Object> row = t.rows.get(key);
            return row == null ? null : row.get(propertyId);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                return k.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object convert(Object v, Class<?> type) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == char.class || type == Character.class) return (char) n.intValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == java.util.Date.class) return new java.util.Date(n.longValue());
        return v;
    }
}
