package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one AppHideResumeEntity through ObjectBox's native cursor.
 */
public final class AppHideResumeEntityCursor extends Cursor<AppHideResumeEntity> {
    private static final AppHideResumeEntity_.AppHideResumeEntityIdGetter ID_GETTER = AppHideResumeEntity_.__ID_GETTER;

    private static final int __ID_jwSn = AppHideResumeEntity_.jwSn.id;
    private static final int __ID_reason = AppHideResumeEntity_.reason.id;

    public AppHideResumeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppHideResumeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppHideResumeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(AppHideResumeEntity entity) {
        String jwSn = entity.jwSn;
        int __id_jwSn = jwSn != null ? __ID_jwSn : 0;
        String reason = entity.reason;
        int __id_reason = reason != null ? __ID_reason : 0;
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_jwSn, jwSn, __id_reason, reason, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AppHideResumeEntity> {
        @Override
        public Cursor<AppHideResumeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppHideResumeEntityCursor(tx, cursor, boxStore);
        }
    }
}
