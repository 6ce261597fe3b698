package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one AppVisitEntity through ObjectBox's native cursor.
 */
public final class AppVisitEntityCursor extends Cursor<AppVisitEntity> {
    private static final AppVisitEntity_.AppVisitEntityIdGetter ID_GETTER = AppVisitEntity_.__ID_GETTER;

    private static final int __ID_count = AppVisitEntity_.count.id;
    private static final int __ID_dateString = AppVisitEntity_.dateString.id;
    private static final int __ID_name = AppVisitEntity_.name.id;
    private static final int __ID_accountId = AppVisitEntity_.accountId.id;

    public AppVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppVisitEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(AppVisitEntity entity) {
        String dateString = entity.dateString;
        int __id_dateString = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int __id_name = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_dateString, dateString, __id_name, name, __id_accountId, accountId, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_count, entity.count, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AppVisitEntity> {
        @Override
        public Cursor<AppVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppVisitEntityCursor(tx, cursor, boxStore);
        }
    }
}
