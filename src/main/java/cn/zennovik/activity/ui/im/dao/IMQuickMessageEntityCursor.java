/*
 * Writes IMQuickMessageEntity objects into an ObjectBox store. put takes the three string fields
 * and passes each with its property id to one native collect call. The id that call returns is
 * written back into the entity's Id. Factory lets the store build this cursor for a transaction
 * and native cursor handle.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMQuickMessageEntityCursor extends Cursor<IMQuickMessageEntity> {
    private static final IMQuickMessageEntity_.IMQuickMessageEntityIdGetter ID_GETTER = IMQuickMessageEntity_.__ID_GETTER;


    /**
     * These ids come from IMQuickMessageEntity_: quickMessageId is 2, quickMessage is 3 and
     * accountId is 4.
     */
    private static final int __ID_quickMessageId = IMQuickMessageEntity_.quickMessageId.id;
    private static final int __ID_quickMessage = IMQuickMessageEntity_.quickMessage.id;
    private static final int __ID_accountId = IMQuickMessageEntity_.accountId.id;

    public IMQuickMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMQuickMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMQuickMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMQuickMessageEntity entity) {
        String quickMessageId = entity.quickMessageId;
        // Any of the three strings that is null is sent with property id 0, so its slot stays
        // unused and no value is written for it.
        int __id1 = quickMessageId != null ? __ID_quickMessageId : 0;
        String quickMessage = entity.quickMessage;
        int __id2 = quickMessage != null ? __ID_quickMessage : 0;
        String accountId = entity.accountId;
        int __id3 = accountId != null ? __ID_accountId : 0;

        long __assignedId = collect313311(this.cursor, entity.Id, 3, __id1, quickMessageId, __id2, quickMessage, __id3, accountId, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets the caller see the id assigned to an entity that was put with
        // Id 0.
        entity.Id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMQuickMessageEntity> {
        @Override
        public Cursor<IMQuickMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMQuickMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
