/*
 * Writes MissionLocalData objects into ObjectBox. Each put packs the four non-id fields, by their
 * property ids, into one native collect call along with the task id. The store then returns the id
 * it used, and that id is written back into the object. The property ids come from
 * MissionLocalData_, so the two classes must agree on every field.
 */
package cn.zennovik.activity.ui.mission.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code. Do not modify!
 */
public final class MissionLocalDataCursor extends Cursor<MissionLocalData> {
    private static final MissionLocalData_.MissionLocalDataIdGetter ID_GETTER = MissionLocalData_.__ID_GETTER;


    private static final int __ID_finishNum = MissionLocalData_.finishNum.id;
    private static final int __ID_imArr = MissionLocalData_.imArr.id;
    private static final int __ID_dateStr = MissionLocalData_.dateStr.id;
    private static final int __ID_userId = MissionLocalData_.userId.id;

    public MissionLocalDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MissionLocalData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MissionLocalData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MissionLocalData entity) {
        // A string property id of 0 tells the collect call to skip that slot, so a null string is
        // stored as absent rather than empty.
        int __id2 = entity.imArr != null ? __ID_imArr : 0;
        int __id3 = entity.dateStr != null ? __ID_dateStr : 0;
        int __id5 = entity.userId != null ? __ID_userId : 0;
        // The number 3 in the call is a flag from the ObjectBox Cursor base class. This call
        // passes three string slots and one int slot (finishNum), and the unused slots are given
        // id 0 so they are ignored.
        long __id1 = collect313311(cursor, entity.taskId, 3, __id2, entity.imArr, __id3, entity.dateStr, __id5, entity.userId, 0, null, __ID_finishNum, entity.finishNum, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writes the id the store used back into the entity. With an assignable id, a nonzero
        // taskId is kept, and 0 asks the store to assign a new one.
        entity.taskId = __id1;
        return __id1;
    }

    static final class Factory implements CursorFactory<MissionLocalData> {
        @Override
        public Cursor<MissionLocalData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MissionLocalDataCursor(tx, cursor, boxStore);
        }
    }
}
