/*
 * Writes IMTopCardVisitEntity objects into an ObjectBox store. put passes the two string fields,
 * each with its property id, to one native collect call. It then copies the returned id onto the
 * entity. Factory lets the store create this cursor for a transaction and native cursor handle.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMTopCardVisitEntityCursor extends Cursor<IMTopCardVisitEntity> {
    private static final IMTopCardVisitEntity_.IMTopCardVisitEntityIdGetter ID_GETTER = IMTopCardVisitEntity_.__ID_GETTER;


    /**
     * These ids come from IMTopCardVisitEntity_, so name resolves to 2 and accountId to 3.
     */
    private static final int __ID_name = IMTopCardVisitEntity_.name.id;
    private static final int __ID_accountId = IMTopCardVisitEntity_.accountId.id;

    public IMTopCardVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMTopCardVisitEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMTopCardVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMTopCardVisitEntity entity) {
        String name = entity.name;
        // A null string is sent with property id 0, so its slot stays unused and nothing is
        // written for that property.
        int __id1 = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int __id2 = accountId != null ? __ID_accountId : 0;

        long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, name, __id2, accountId, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // After this, an entity first put with id 0 holds the id it was given.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMTopCardVisitEntity> {
        @Override
        public Cursor<IMTopCardVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMTopCardVisitEntityCursor(tx, cursor, boxStore);
        }
    }
}
