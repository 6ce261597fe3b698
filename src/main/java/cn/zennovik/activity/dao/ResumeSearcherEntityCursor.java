/*
 * Writes ResumeSearcherEntity objects to the store. put hands searcherId and searcherCount to one
 * native collect call, keyed by property ids from ResumeSearcherEntity_, and records the returned
 * id on the object.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ResumeSearcherEntityCursor extends Cursor<ResumeSearcherEntity> {
    private static final ResumeSearcherEntity_.ResumeSearcherEntityIdGetter ID_GETTER = ResumeSearcherEntity_.__ID_GETTER;

    private static final int __ID_searcherId = ResumeSearcherEntity_.searcherId.id;
    private static final int __ID_searcherCount = ResumeSearcherEntity_.searcherCount.id;


    public ResumeSearcherEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResumeSearcherEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ResumeSearcherEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ResumeSearcherEntity entity) {
        String searcherId = entity.searcherId;
        // With a null searcherId the property id becomes 0, so the call stores no string for it.
        int __id2 = searcherId != null ? __ID_searcherId : 0;

        // searcherCount is an int but travels in a long slot, widened with its value kept; for
        // example, 3 becomes 3L.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, searcherId, 0, null,
                0, null, 0, null, __ID_searcherCount, entity.searcherCount,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // After this, getId on the same object returns the stored id.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ResumeSearcherEntity> {
        @Override
        public Cursor<ResumeSearcherEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ResumeSearcherEntityCursor(tx, cursor, boxStore);
        }
    }

}
