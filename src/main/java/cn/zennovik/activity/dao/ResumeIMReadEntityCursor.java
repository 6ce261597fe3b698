/*
 * Writes ResumeIMReadEntity objects into the store. put hands the fields to one native collect
 * call, tagged with property ids read from ResumeIMReadEntity_, and copies the returned id back
 * onto the object.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ResumeIMReadEntityCursor extends Cursor<ResumeIMReadEntity> {
    private static final ResumeIMReadEntity_.ResumeIMReadEntityIdGetter ID_GETTER = ResumeIMReadEntity_.__ID_GETTER;

    private static final int __ID_resumeId = ResumeIMReadEntity_.resumeId.id;
    private static final int __ID_readTime = ResumeIMReadEntity_.readTime.id;


    public ResumeIMReadEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResumeIMReadEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ResumeIMReadEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ResumeIMReadEntity entity) {
        String resumeId = entity.resumeId;
        // A null resumeId is sent with property id 0, which leaves that slot empty instead of
        // storing a string.
        int __id2 = resumeId != null ? __ID_resumeId : 0;

        // Only id/value pairs with a nonzero property id carry data: resumeId as a string and
        // readTime as a long. All other pairs are 0 and unused.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, resumeId, 0, null,
                0, null, 0, null, __ID_readTime, entity.readTime,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Writing the id back lets a second put of the same object update its row rather than add
        // a new one.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ResumeIMReadEntity> {
        @Override
        public Cursor<ResumeIMReadEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ResumeIMReadEntityCursor(tx, cursor, boxStore);
        }
    }

}
