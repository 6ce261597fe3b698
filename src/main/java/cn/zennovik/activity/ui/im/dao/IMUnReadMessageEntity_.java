/*
 * Describes IMUnReadMessageEntity to ObjectBox: its stored name, its model entity id, one Property
 * per field, the cursor factory and the id getter. Each Property pairs a position in the entity
 * with a model property id, and IMUnReadMessageEntityCursor reads those ids when it writes a row,
 * so changing one here changes what the cursor sends. The EntityInfo methods at the end only
 * return these static fields, so the store sees the same objects on every call.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for IMUnReadMessageEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class IMUnReadMessageEntity_ implements EntityInfo<IMUnReadMessageEntity> {

    /**
     * Name the entity is stored under; the same text as __ENTITY_NAME.
     */
    public static final String __DB_NAME = "IMUnReadMessageEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "IMUnReadMessageEntity";

    public static final Class<IMUnReadMessageEntity> __ENTITY_CLASS = IMUnReadMessageEntity.class;

    /**
     * Built once; each createCursor call on it gives a new IMUnReadMessageEntityCursor for the
     * transaction passed in.
     */
    public static final CursorFactory<IMUnReadMessageEntity> __CURSOR_FACTORY = new IMUnReadMessageEntityCursor.Factory();

    /**
     * Package-private so the cursor can reuse this exact instance as its ID_GETTER.
     */
    @Internal
    static final IMUnReadMessageEntityIdGetter __ID_GETTER = new IMUnReadMessageEntityIdGetter();

    /**
     * Declared before the Property fields on purpose: static fields initialise in source order, so
     * moving this below them would give each Property a null entity info.
     */
    public final static IMUnReadMessageEntity_ __INSTANCE = new IMUnReadMessageEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<IMUnReadMessageEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    /**
     * In every Property here the model property id is the position plus one, from Id (0, 1) to
     * isTop (16, 17); a new field would keep that pattern only if both numbers are added
     * consistently.
     */
    public static final Property<IMUnReadMessageEntity> unReadMessageId = new Property<>(__INSTANCE, 1, 2, String.class, "unReadMessageId");

    public static final Property<IMUnReadMessageEntity> msg = new Property<>(__INSTANCE, 2, 3, String.class, "msg");

    public static final Property<IMUnReadMessageEntity> msg_id = new Property<>(__INSTANCE, 3, 4, String.class, "msg_id");

    public static final Property<IMUnReadMessageEntity> msg_type = new Property<>(__INSTANCE, 4, 5, int.class, "msg_type");

    public static final Property<IMUnReadMessageEntity> adddate = new Property<>(__INSTANCE, 5, 6, long.class, "adddate");

    public static final Property<IMUnReadMessageEntity> unreadCount = new Property<>(__INSTANCE, 6, 7, int.class, "unreadCount");

    public static final Property<IMUnReadMessageEntity> state = new Property<>(__INSTANCE, 7, 8, int.class, "state");

    public static final Property<IMUnReadMessageEntity> isChat = new Property<>(__INSTANCE, 8, 9, boolean.class, "isChat");

    public static final Property<IMUnReadMessageEntity> isPush = new Property<>(__INSTANCE, 9, 10, boolean.class, "isPush");

    public static final Property<IMUnReadMessageEntity> to = new Property<>(__INSTANCE, 10, 11, String.class, "to");

    public static final Property<IMUnReadMessageEntity> toUserName = new Property<>(__INSTANCE, 11, 12, String.class, "toUserName");

    public static final Property<IMUnReadMessageEntity> toUserAvatar = new Property<>(__INSTANCE, 12, 13, String.class, "toUserAvatar");

    public static final Property<IMUnReadMessageEntity> toSex = new Property<>(__INSTANCE, 13, 14, int.class, "toSex");

    public static final Property<IMUnReadMessageEntity> ext = new Property<>(__INSTANCE, 14, 15, String.class, "ext");

    public static final Property<IMUnReadMessageEntity> accountId = new Property<>(__INSTANCE, 15, 16, String.class, "accountId");

    public static final Property<IMUnReadMessageEntity> isTop = new Property<>(__INSTANCE, 16, 17, boolean.class, "isTop");

    /**
     * The array order follows the positions 0 to 16, so index i holds the Property whose position
     * is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMUnReadMessageEntity>[] __ALL_PROPERTIES = new Property[]{
        Id,
        unReadMessageId,
        msg,
        msg_id,
        msg_type,
        adddate,
        unreadCount,
        state,
        isChat,
        isPush,
        to,
        toUserName,
        toUserAvatar,
        toSex,
        ext,
        accountId,
        isTop
    };

    /**
     * Id is the only Property built with the id flag set to true, which makes it the key the store
     * assigns on put.
     */
    public static final Property<IMUnReadMessageEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMUnReadMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMUnReadMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMUnReadMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMUnReadMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMUnReadMessageEntity> getCursorFactory() {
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
     * Reads the public Id field directly; the cursor's put writes the assigned id back into that
     * same field.
     */
    @Internal
    static final class IMUnReadMessageEntityIdGetter implements IdGetter<IMUnReadMessageEntity> {
        @Override
        public long getId(IMUnReadMessageEntity object) {
            return object.Id;
        }
    }
}
