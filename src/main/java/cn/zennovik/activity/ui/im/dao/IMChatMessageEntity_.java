/*
 * Describes IMChatMessageEntity to ObjectBox. It holds the stored name, the entity id in the
 * model, one Property per field with its position and model id, the factory that builds
 * IMChatMessageEntityCursor, and the getter that reads Id. IMChatMessageEntityCursor reads its
 * cached property ids and its id getter from the static fields here. The EntityInfo methods at the
 * end only return these constants.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for IMChatMessageEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class IMChatMessageEntity_ implements EntityInfo<IMChatMessageEntity> {

    /**
     * Name the store uses for this entity; __DB_NAME and __ENTITY_NAME hold the same string here.
     */
    public static final String __DB_NAME = "IMChatMessageEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "IMChatMessageEntity";

    public static final Class<IMChatMessageEntity> __ENTITY_CLASS = IMChatMessageEntity.class;

    public static final CursorFactory<IMChatMessageEntity> __CURSOR_FACTORY = new IMChatMessageEntityCursor.Factory();

    /**
     * Package-private so IMChatMessageEntityCursor can reuse the same getter in getId.
     */
    @Internal
    static final IMChatMessageEntityIdGetter __ID_GETTER = new IMChatMessageEntityIdGetter();

    /**
     * Declared before the Property fields because each passes it as its owner; Java runs static
     * initialisers in order, so moving it below them would hand them null.
     */
    public final static IMChatMessageEntity_ __INSTANCE = new IMChatMessageEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<IMChatMessageEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    /**
     * Positions follow field order from 0 to 20, and up to sendState the model id is position plus
     * one, e.g. chatId is position 1, id 2.
     */
    public static final Property<IMChatMessageEntity> chatId = new Property<>(__INSTANCE, 1, 2, String.class, "chatId");

    public static final Property<IMChatMessageEntity> chatName = new Property<>(__INSTANCE, 2, 3, String.class, "chatName");

    public static final Property<IMChatMessageEntity> chatAvatar = new Property<>(__INSTANCE, 3, 4, String.class, "chatAvatar");

    public static final Property<IMChatMessageEntity> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId");

    public static final Property<IMChatMessageEntity> userName = new Property<>(__INSTANCE, 5, 6, String.class, "userName");

    public static final Property<IMChatMessageEntity> userAvatar = new Property<>(__INSTANCE, 6, 7, String.class, "userAvatar");

    public static final Property<IMChatMessageEntity> msg = new Property<>(__INSTANCE, 7, 8, String.class, "msg");

    public static final Property<IMChatMessageEntity> ext = new Property<>(__INSTANCE, 8, 9, String.class, "ext");

    public static final Property<IMChatMessageEntity> msgTime = new Property<>(__INSTANCE, 9, 10, long.class, "msgTime");

    public static final Property<IMChatMessageEntity> msgId = new Property<>(__INSTANCE, 10, 11, String.class, "msgId");

    public static final Property<IMChatMessageEntity> msgType = new Property<>(__INSTANCE, 11, 12, int.class, "msgType");

    public static final Property<IMChatMessageEntity> sendState = new Property<>(__INSTANCE, 12, 13, int.class, "sendState");

    /**
     * Breaks the pattern: position 13 but model id 21, one past accountId's 20, so fileServerUrl
     * through accountId keep ids 14 to 20 while their positions sit one higher; ids, not
     * positions, tie a property to its stored data, so none may be renumbered.
     */
    public static final Property<IMChatMessageEntity> playState = new Property<>(__INSTANCE, 13, 21, int.class, "playState");

    public static final Property<IMChatMessageEntity> fileServerUrl = new Property<>(__INSTANCE, 14, 14, String.class, "fileServerUrl");

    public static final Property<IMChatMessageEntity> fileCacheUrl = new Property<>(__INSTANCE, 15, 15, String.class, "fileCacheUrl");

    public static final Property<IMChatMessageEntity> fileLocalUrl = new Property<>(__INSTANCE, 16, 16, String.class, "fileLocalUrl");

    /**
     * Declared as boolean here, while the cursor writes it as the int 1 or 0.
     */
    public static final Property<IMChatMessageEntity> isRead = new Property<>(__INSTANCE, 17, 17, boolean.class, "isRead");

    public static final Property<IMChatMessageEntity> audioDuration = new Property<>(__INSTANCE, 18, 18, int.class, "audioDuration");

    public static final Property<IMChatMessageEntity> isFromServer = new Property<>(__INSTANCE, 19, 19, boolean.class, "isFromServer");

    public static final Property<IMChatMessageEntity> accountId = new Property<>(__INSTANCE, 20, 20, String.class, "accountId");

    /**
     * Lists all 21 properties in position order, Id first; each Property's position argument
     * equals its index here, e.g. playState is position 13 and element 13.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMChatMessageEntity>[] __ALL_PROPERTIES = new Property[]{
        Id,
        chatId,
        chatName,
        chatAvatar,
        userId,
        userName,
        userAvatar,
        msg,
        ext,
        msgTime,
        msgId,
        msgType,
        sendState,
        playState,
        fileServerUrl,
        fileCacheUrl,
        fileLocalUrl,
        isRead,
        audioDuration,
        isFromServer,
        accountId
    };

    /**
     * Id is the key property, the one built with the id flag set to true.
     */
    public static final Property<IMChatMessageEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMChatMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMChatMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMChatMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMChatMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMChatMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the public Id field directly, so it returns whatever the last put wrote back, or 0 for
     * an object that was never stored.
     */
    @Internal
    static final class IMChatMessageEntityIdGetter implements IdGetter<IMChatMessageEntity> {
        @Override
        public long getId(IMChatMessageEntity object) {
            return object.Id;
        }
    }
}
