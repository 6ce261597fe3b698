/*
 * Writes an AppUnReadMsgCountEntity to ObjectBox in a single native collect313311 call. Its two
 * strings go into the string slots and count into the first int slot, each tagged with the
 * property id taken from AppUnReadMsgCountEntity_. The assigned id is then written back to the
 * entity.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one AppUnReadMsgCountEntity through ObjectBox's native cursor.
 */
public final class AppUnReadMsgCountEntityCursor extends Cursor<AppUnReadMsgCountEntity> {
    private static final AppUnReadMsgCountEntity_.AppUnReadMsgCountEntityIdGetter ID_GETTER = AppUnReadMsgCountEntity_.__ID_GETTER;

    /**
     * The model property ids are copied once, so they must match AppUnReadMsgCountEntity_ and the
     * store's model.
     */
    private static final int __ID_accountId = AppUnReadMsgCountEntity_.accountId.id;
    private static final int __ID_count = AppUnReadMsgCountEntity_.count.id;
    private static final int __ID_type = AppUnReadMsgCountEntity_.type.id;

    public AppUnReadMsgCountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppUnReadMsgCountEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppUnReadMsgCountEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(AppUnReadMsgCountEntity entity) {
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        String type = entity.type;
        int __id_type = type != null ? __ID_type : 0;
        // Slot order: three strings and one byte array, then three longs, three ints, a float and
        // a double. Only the two strings and the int count are used. Because count is a primitive,
        // its id is always sent, so 0 is stored as 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_accountId, accountId, __id_type, type, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_count, entity.count, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update its row instead of adding
        // a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AppUnReadMsgCountEntity> {
        @Override
        public Cursor<AppUnReadMsgCountEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppUnReadMsgCountEntityCursor(tx, cursor, boxStore);
        }
    }
}
