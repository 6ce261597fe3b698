/*
 * Describes IMChatMessageHistoryEntity to ObjectBox. It holds the stored name, the entity id in
 * the model, one Property per field with its position and model id, the factory that builds
 * IMChatMessageHistoryEntityCursor, and the getter that reads Id. IMChatMessageHistoryEntityCursor
 * caches its property ids and reuses the id getter from the static fields here. The EntityInfo
 * methods at the end only return these constants.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for IMChatMessageHistoryEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class IMChatMessageHistoryEntity_ implements EntityInfo<IMChatMessageHistoryEntity> {

    /**
     * Name the store uses for this entity; __DB_NAME and __ENTITY_NAME hold the same string here.
     */
    public static final String __DB_NAME = "IMChatMessageHistoryEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "IMChatMessageHistoryEntity";

    public static final Class<IMChatMessageHistoryEntity> __ENTITY_CLASS = IMChatMessageHistoryEntity.class;

    public static final CursorFactory<IMChatMessageHistoryEntity> __CURSOR_FACTORY = new IMChatMessageHistoryEntityCursor.Factory();

    /**
     * Package-private so IMChatMessageHistoryEntityCursor can reuse the same getter in getId.
     */
    @Internal
    static final IMChatMessageHistoryEntityIdGetter __ID_GETTER = new IMChatMessageHistoryEntityIdGetter();

    /**
     * Declared before the Property fields because each passes it as its owner; Java runs static
     * initialisers in order, so moving it below them would hand them null.
     */
    public final static IMChatMessageHistoryEntity_ __INSTANCE = new IMChatMessageHistoryEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<IMChatMessageHistoryEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    /**
     * For every property here the model id is position plus one, from Id (position 0, id 1) to
     * accountId (position 18, id 19).
     */
    public static final Property<IMChatMessageHistoryEntity> chatId = new Property<>(__INSTANCE, 1, 2, String.class, "chatId");

    public static final Property<IMChatMessageHistoryEntity> chatName = new Property<>(__INSTANCE, 2, 3, String.class, "chatName");

    public static final Property<IMChatMessageHistoryEntity> chatAvatar = new Property<>(__INSTANCE, 3, 4, String.class, "chatAvatar");

    public static final Property<IMChatMessageHistoryEntity> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId");

    public static final Property<IMChatMessageHistoryEntity> userName = new Property<>(__INSTANCE, 5, 6, String.class, "userName");

    public static final Property<IMChatMessageHistoryEntity> userAvatar = new Property<>(__INSTANCE, 6, 7, String.class, "userAvatar");

    public static final Property<IMChatMessageHistoryEntity> msg = new Property<>(__INSTANCE, 7, 8, String.class, "msg");

    public static final Property<IMChatMessageHistoryEntity> ext = new Property<>(__INSTANCE, 8, 9, String.class, "ext");

    public static final Property<IMChatMessageHistoryEntity> msgTime = new Property<>(__INSTANCE, 9, 10, long.class, "msgTime");

    public static final Property<IMChatMessageHistoryEntity> msgId = new Property<>(__INSTANCE, 10, 11, String.class, "msgId");

    public static final Property<IMChatMessageHistoryEntity> msgType = new Property<>(__INSTANCE, 11, 12, int.class, "msgType");

    public static final Property<IMChatMessageHistoryEntity> sendState = new Property<>(__INSTANCE, 12, 13, int.class, "sendState");

    /**
     * These ids belong to this entity alone: fileServerUrl is 14 here and in IMChatMessageEntity_,
     * but fileLocalUrl is 15 here and 16 there, so ids must not be copied between the two.
     */
    public static final Property<IMChatMessageHistoryEntity> fileServerUrl = new Property<>(__INSTANCE, 13, 14, String.class, "fileServerUrl");

    public static final Property<IMChatMessageHistoryEntity> fileLocalUrl = new Property<>(__INSTANCE, 14, 15, String.class, "fileLocalUrl");

    /**
     * Declared as boolean here, while the cursor writes it as the int 1 or 0.
     */
    public static final Property<IMChatMessageHistoryEntity> isRead = new Property<>(__INSTANCE, 15, 16, boolean.class, "isRead");

    public static final Property<IMChatMessageHistoryEntity> audioDuration = new Property<>(__INSTANCE, 16, 17, int.class, "audioDuration");

    public static final Property<IMChatMessageHistoryEntity> isFromServer = new Property<>(__INSTANCE, 17, 18, boolean.class, "isFromServer");

    public static final Property<IMChatMessageHistoryEntity> accountId = new Property<>(__INSTANCE, 18, 19, String.class, "accountId");

    /**
     * Lists all 19 properties in position order, Id first; each Property's position argument
     * equals its index here, e.g. accountId is position 18 and the last element.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMChatMessageHistoryEntity>[] __ALL_PROPERTIES = new Property[]{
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
        fileServerUrl,
        fileLocalUrl,
        isRead,
        audioDuration,
        isFromServer,
        accountId
    };

    /**
     * Id is the key property, the one built with the id flag set to true.
     */
    public static final Property<IMChatMessageHistoryEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMChatMessageHistoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMChatMessageHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMChatMessageHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMChatMessageHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMChatMessageHistoryEntity> getCursorFactory() {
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
     * a record that was never stored.
     */
    @Internal
    static final class IMChatMessageHistoryEntityIdGetter implements IdGetter<IMChatMessageHistoryEntity> {
        @Override
        public long getId(IMChatMessageHistoryEntity object) {
            return object.Id;
        }
    }
}
