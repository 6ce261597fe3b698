/*
 * Turns an IMChatMessageHistoryEntity into calls on ObjectBox's native cursor. put reads each
 * field and sends the fields in four collect calls, from FIRST to COMPLETE. The last call stores
 * the object and returns its id. Property ids come from IMChatMessageHistoryEntity_, whose cursor
 * factory builds this class through the nested Factory.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one IMChatMessageHistoryEntity through ObjectBox's native cursor.
 */
public final class IMChatMessageHistoryEntityCursor extends Cursor<IMChatMessageHistoryEntity> {
    private static final IMChatMessageHistoryEntity_.IMChatMessageHistoryEntityIdGetter ID_GETTER = IMChatMessageHistoryEntity_.__ID_GETTER;

    /**
     * Cached model ids; they run from 2 to 19 with no gaps, as declared in
     * IMChatMessageHistoryEntity_.
     */
    private static final int __ID_chatId = IMChatMessageHistoryEntity_.chatId.id;
    private static final int __ID_chatName = IMChatMessageHistoryEntity_.chatName.id;
    private static final int __ID_chatAvatar = IMChatMessageHistoryEntity_.chatAvatar.id;
    private static final int __ID_userId = IMChatMessageHistoryEntity_.userId.id;
    private static final int __ID_userName = IMChatMessageHistoryEntity_.userName.id;
    private static final int __ID_userAvatar = IMChatMessageHistoryEntity_.userAvatar.id;
    private static final int __ID_msg = IMChatMessageHistoryEntity_.msg.id;
    private static final int __ID_ext = IMChatMessageHistoryEntity_.ext.id;
    private static final int __ID_msgTime = IMChatMessageHistoryEntity_.msgTime.id;
    private static final int __ID_msgId = IMChatMessageHistoryEntity_.msgId.id;
    private static final int __ID_msgType = IMChatMessageHistoryEntity_.msgType.id;
    private static final int __ID_sendState = IMChatMessageHistoryEntity_.sendState.id;
    private static final int __ID_fileServerUrl = IMChatMessageHistoryEntity_.fileServerUrl.id;
    private static final int __ID_fileLocalUrl = IMChatMessageHistoryEntity_.fileLocalUrl.id;
    private static final int __ID_isRead = IMChatMessageHistoryEntity_.isRead.id;
    private static final int __ID_audioDuration = IMChatMessageHistoryEntity_.audioDuration.id;
    private static final int __ID_isFromServer = IMChatMessageHistoryEntity_.isFromServer.id;
    private static final int __ID_accountId = IMChatMessageHistoryEntity_.accountId.id;

    public IMChatMessageHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMChatMessageHistoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMChatMessageHistoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(IMChatMessageHistoryEntity entity) {
        // Example: a record whose chatAvatar is null sends that slot as (0, null) in the first
        // batch, and chatId, chatName and userId are still written.
        String chatId = entity.chatId;
        int __id_chatId = chatId != null ? __ID_chatId : 0;
        String chatName = entity.chatName;
        int __id_chatName = chatName != null ? __ID_chatName : 0;
        String chatAvatar = entity.chatAvatar;
        int __id_chatAvatar = chatAvatar != null ? __ID_chatAvatar : 0;
        String userId = entity.userId;
        int __id_userId = userId != null ? __ID_userId : 0;
        // Only the COMPLETE call carries entity.Id; the earlier calls pass key 0L and add fields
        // to the object opened by PUT_FLAG_FIRST.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                __id_chatId, chatId, __id_chatName, chatName, __id_chatAvatar, chatAvatar, __id_userId, userId);
        String userName = entity.userName;
        int __id_userName = userName != null ? __ID_userName : 0;
        String userAvatar = entity.userAvatar;
        int __id_userAvatar = userAvatar != null ? __ID_userAvatar : 0;
        String msg = entity.msg;
        int __id_msg = msg != null ? __ID_msg : 0;
        String ext = entity.ext;
        int __id_ext = ext != null ? __ID_ext : 0;
        collect400000(cursor, 0L, 0,
                __id_userName, userName, __id_userAvatar, userAvatar, __id_msg, msg, __id_ext, ext);
        String msgId = entity.msgId;
        int __id_msgId = msgId != null ? __ID_msgId : 0;
        String fileServerUrl = entity.fileServerUrl;
        int __id_fileServerUrl = fileServerUrl != null ? __ID_fileServerUrl : 0;
        String fileLocalUrl = entity.fileLocalUrl;
        int __id_fileLocalUrl = fileLocalUrl != null ? __ID_fileLocalUrl : 0;
        // Unlike IMChatMessageEntityCursor, accountId goes out as the fourth string of the third
        // batch, which has room because this entity has no fileCacheUrl.
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        collect400000(cursor, 0L, 0,
                __id_msgId, msgId, __id_fileServerUrl, fileServerUrl, __id_fileLocalUrl, fileLocalUrl, __id_accountId, accountId);
        // Last call: all four (0, null) slots are unused; msgTime, msgType and sendState fill the
        // three long slots, the ints widening to long; isRead, audioDuration and isFromServer fill
        // the int slots, with booleans as 1 or 0; the trailing two pairs stay zero. It must stay
        // last because it carries COMPLETE.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_msgTime, entity.msgTime, __ID_msgType, entity.msgType, __ID_sendState, entity.sendState,
                __ID_isRead, entity.isRead ? 1 : 0, __ID_audioDuration, entity.audioDuration, __ID_isFromServer, entity.isFromServer ? 1 : 0,
                0, 0, 0, 0);
        // Writing the id back makes a second put of this object update its row; an incoming Id of
        // 0 makes the store pick a new id.
        entity.Id = __assignedId;
        return __assignedId;
    }

    /**
     * Lets IMChatMessageHistoryEntity_ give ObjectBox a way to build this cursor for each
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<IMChatMessageHistoryEntity> {
        @Override
        public Cursor<IMChatMessageHistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMChatMessageHistoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
