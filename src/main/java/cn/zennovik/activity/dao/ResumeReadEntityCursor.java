/*
 * Persists ResumeReadEntity objects. put passes resumeId and readTime to a single native collect
 * call under the property ids from ResumeReadEntity_, then stores the returned id in the object
 * and returns it too.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ResumeReadEntityCursor extends Cursor<ResumeReadEntity> {
    private static final ResumeReadEntity_.ResumeReadEntityIdGetter ID_GETTER = ResumeReadEntity_.__ID_GETTER;

    private static final int __ID_resumeId = ResumeReadEntity_.resumeId.id;
    private static final int __ID_readTime = ResumeReadEntity_.readTime.id;


    public ResumeReadEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResumeReadEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ResumeReadEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ResumeReadEntity entity) {
        String resumeId = entity.resumeId;
        // Property id 0 for a null resumeId tells the collect call to skip that string slot.
        int __id2 = resumeId != null ? __ID_resumeId : 0;

        // resumeId and readTime are the only pairs with real property ids. Every other id/value
        // pair is 0 and so unused.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, resumeId, 0, null,
                0, null, 0, null, __ID_readTime, entity.readTime,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Keeps the object's id in step with its stored row for later puts.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ResumeReadEntity> {
        @Override
        public Cursor<ResumeReadEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ResumeReadEntityCursor(tx, cursor, boxStore);
        }
    }

}
