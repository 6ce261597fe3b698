/*
 * Writes IMPullTimeEntity objects into an ObjectBox store. put reads the two string fields and
 * passes them, each paired with its property id, to one native collect call. It then stores the
 * returned id back on the entity. Factory lets the store create this cursor for a given
 * transaction and native cursor handle.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMPullTimeEntityCursor extends Cursor<IMPullTimeEntity> {
    private static final IMPullTimeEntity_.IMPullTimeEntityIdGetter ID_GETTER = IMPullTimeEntity_.__ID_GETTER;


    /**
     * These ids come from IMPullTimeEntity_, so pulltime resolves to 2 and accountId to 3.
     */
    private static final int __ID_pulltime = IMPullTimeEntity_.pulltime.id;
    private static final int __ID_accountId = IMPullTimeEntity_.accountId.id;

    public IMPullTimeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMPullTimeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMPullTimeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMPullTimeEntity entity) {
        String pulltime = entity.pulltime;
        // A null string is sent with property id 0, which leaves that slot unused, so no value is
        // written for it.
        int __id1 = pulltime != null ? __ID_pulltime : 0;
        String accountId = entity.accountId;
        int __id2 = accountId != null ? __ID_accountId : 0;

        long __assignedId = Cursor.collect313311(this.cursor, entity.Id, 3, __id1, pulltime, __id2, accountId, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // After this, an entity first put with Id 0 carries its newly assigned id.
        entity.Id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMPullTimeEntity> {
        @Override
        public Cursor<IMPullTimeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMPullTimeEntityCursor(tx, cursor, boxStore);
        }
    }
}
