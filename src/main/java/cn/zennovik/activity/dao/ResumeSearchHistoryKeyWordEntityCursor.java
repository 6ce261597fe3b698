/*
 * Stores ResumeSearchHistoryKeyWordEntity objects. put sends the keyWord string to a native
 * collect call under the property id from ResumeSearchHistoryKeyWordEntity_ and writes the
 * returned id into the object. Factory builds the cursor from a transaction and a native cursor
 * handle.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ResumeSearchHistoryKeyWordEntityCursor extends Cursor<ResumeSearchHistoryKeyWordEntity> {
    private static final ResumeSearchHistoryKeyWordEntity_.ResumeSearchHistoryKeyWordEntityIdGetter ID_GETTER = ResumeSearchHistoryKeyWordEntity_.__ID_GETTER;

    private static final int __ID_keyWord = ResumeSearchHistoryKeyWordEntity_.keyWord.id;


    public ResumeSearchHistoryKeyWordEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResumeSearchHistoryKeyWordEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ResumeSearchHistoryKeyWordEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ResumeSearchHistoryKeyWordEntity entity) {
        String keyWord = entity.keyWord;
        // A null keyWord goes out with property id 0, so no string is stored for it.
        int __id2 = keyWord != null ? __ID_keyWord : 0;

        // keyWord is the only data, so the long pair is 0, 0 as well.
        // ResumeSearchHistoryKeyWordEntity_ lists no property besides id and keyWord, and the id
        // travels separately as the second argument.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, keyWord, 0, null,
                0, null, 0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // From here the object holds its stored id, which put also returns.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ResumeSearchHistoryKeyWordEntity> {
        @Override
        public Cursor<ResumeSearchHistoryKeyWordEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ResumeSearchHistoryKeyWordEntityCursor(tx, cursor, boxStore);
        }
    }

}
