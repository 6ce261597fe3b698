/*
 * Writes IMRecommendVisitEntity objects into an ObjectBox store. put gathers three strings and one
 * int, each paired with its property id, into one native collect call. The returned id is then
 * stored in the entity's id field. Factory lets the store create this cursor for a given
 * transaction.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMRecommendVisitEntityCursor extends Cursor<IMRecommendVisitEntity> {
    private static final IMRecommendVisitEntity_.IMRecommendVisitEntityIdGetter ID_GETTER = IMRecommendVisitEntity_.__ID_GETTER;


    /**
     * These ids come from IMRecommendVisitEntity_: count is 2, dateString 3, name 4 and accountId
     * 5.
     */
    private static final int __ID_count = IMRecommendVisitEntity_.count.id;
    private static final int __ID_dateString = IMRecommendVisitEntity_.dateString.id;
    private static final int __ID_name = IMRecommendVisitEntity_.name.id;
    private static final int __ID_accountId = IMRecommendVisitEntity_.accountId.id;

    public IMRecommendVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMRecommendVisitEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMRecommendVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMRecommendVisitEntity entity) {
        String dateString = entity.dateString;
        // Each null string is sent with property id 0, leaving its slot unused, so no value is
        // written for it.
        int __id1 = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int __id3 = accountId != null ? __ID_accountId : 0;

        // count is an int and is always sent with its own id, so a count of 0 is stored as 0
        // rather than skipped like a null string.
        long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, dateString, __id2, name, __id3, accountId, 0, null, __ID_count, entity.count, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means an entity first put with id 0 now carries its assigned id.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMRecommendVisitEntity> {
        @Override
        public Cursor<IMRecommendVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMRecommendVisitEntityCursor(tx, cursor, boxStore);
        }
    }
}
