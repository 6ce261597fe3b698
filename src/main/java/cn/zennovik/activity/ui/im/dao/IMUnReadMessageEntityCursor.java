/*
 * Writes an IMUnReadMessageEntity into ObjectBox's native cursor as a fixed series of collect
 * calls, and reads its id through the shared id getter of IMUnReadMessageEntity_. The property ids
 * it sends are read once from that metadata class, so the two must describe the same model. The
 * nested Factory is the object IMUnReadMessageEntity_ hands to the store, which uses it to build a
 * cursor for a transaction.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one IMUnReadMessageEntity through ObjectBox's native cursor.
 */
public final class IMUnReadMessageEntityCursor extends Cursor<IMUnReadMessageEntity> {
    /**
     * The same getter instance the metadata class exposes; it reads the public Id field, so getId
     * and put agree on which field holds the key.
     */
    private static final IMUnReadMessageEntity_.IMUnReadMessageEntityIdGetter ID_GETTER = IMUnReadMessageEntity_.__ID_GETTER;

    /**
     * Model property ids cached from the Property declarations when the class loads; for example
     * unReadMessageId resolves to 2 and isTop to 17, and these are the ids each collect call tags
     * its values with.
     */
    private static final int __ID_unReadMessageId = IMUnReadMessageEntity_.unReadMessageId.id;
    private static final int __ID_msg = IMUnReadMessageEntity_.msg.id;
    private static final int __ID_msg_id = IMUnReadMessageEntity_.msg_id.id;
    private static final int __ID_msg_type = IMUnReadMessageEntity_.msg_type.id;
    private static final int __ID_adddate = IMUnReadMessageEntity_.adddate.id;
    private static final int __ID_unreadCount = IMUnReadMessageEntity_.unreadCount.id;
    private static final int __ID_state = IMUnReadMessageEntity_.state.id;
    private static final int __ID_isChat = IMUnReadMessageEntity_.isChat.id;
    private static final int __ID_isPush = IMUnReadMessageEntity_.isPush.id;
    private static final int __ID_to = IMUnReadMessageEntity_.to.id;
    private static final int __ID_toUserName = IMUnReadMessageEntity_.toUserName.id;
    private static final int __ID_toUserAvatar = IMUnReadMessageEntity_.toUserAvatar.id;
    private static final int __ID_toSex = IMUnReadMessageEntity_.toSex.id;
    private static final int __ID_ext = IMUnReadMessageEntity_.ext.id;
    private static final int __ID_accountId = IMUnReadMessageEntity_.accountId.id;
    private static final int __ID_isTop = IMUnReadMessageEntity_.isTop.id;

    public IMUnReadMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMUnReadMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMUnReadMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(IMUnReadMessageEntity entity) {
        String unReadMessageId = entity.unReadMessageId;
        // Using id 0 instead of the real property id makes the native side skip this slot, so a
        // null field writes nothing rather than an empty value.
        int __id_unReadMessageId = unReadMessageId != null ? __ID_unReadMessageId : 0;
        String msg = entity.msg;
        int __id_msg = msg != null ? __ID_msg : 0;
        String msg_id = entity.msg_id;
        int __id_msg_id = msg_id != null ? __ID_msg_id : 0;
        String to = entity.to;
        int __id_to = to != null ? __ID_to : 0;
        // First batch of four strings; id is 0L here because the final id is only passed in the
        // last call, and PUT_FLAG_FIRST opens the put.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                __id_unReadMessageId, unReadMessageId, __id_msg, msg, __id_msg_id, msg_id, __id_to, to);
        String toUserName = entity.toUserName;
        int __id_toUserName = toUserName != null ? __ID_toUserName : 0;
        String toUserAvatar = entity.toUserAvatar;
        int __id_toUserAvatar = toUserAvatar != null ? __ID_toUserAvatar : 0;
        String ext = entity.ext;
        int __id_ext = ext != null ? __ID_ext : 0;
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        // Second batch with the other four strings; flag 0 marks a middle call, neither first nor
        // complete.
        collect400000(cursor, 0L, 0,
                __id_toUserName, toUserName, __id_toUserAvatar, toUserAvatar, __id_ext, ext, __id_accountId, accountId);
        // One long (adddate) and three ints (msg_type, unreadCount, state), sent with their real
        // ids since primitives are never null.
        collect004000(cursor, 0L, 0,
                __ID_adddate, entity.adddate, __ID_msg_type, entity.msg_type, __ID_unreadCount, entity.unreadCount, __ID_state, entity.state);
        // Last call carries the entity's current Id and PUT_FLAG_COMPLETE; booleans go as 1 or 0,
        // toSex as an int, and every unused slot is passed as id 0 with a null or zero value.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_isChat, entity.isChat ? 1 : 0, 0, 0, 0, 0,
                __ID_isPush, entity.isPush ? 1 : 0, __ID_toSex, entity.toSex, __ID_isTop, entity.isTop ? 1 : 0,
                0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates that row
        // instead of adding another.
        entity.Id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMUnReadMessageEntity> {
        @Override
        public Cursor<IMUnReadMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMUnReadMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
