/*
 * Describes the TIMFriendEntity schema to ObjectBox: the entity name and id 21, the thirteen
 * Property objects in index order, and which of them is the id. It also supplies how to read an
 * entity's id and which factory builds its cursors. Every overridden EntityInfo method just
 * returns one of these static fields. TIMFriendEntityCursor reads its property ids from the
 * constants here, so changing a property's id here changes how every cursor writes that field.
 */
package cn.zennovik.activity.ui.tim.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TIMFriendEntity". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class TIMFriendEntity_ implements EntityInfo<TIMFriendEntity> {

    public static final String __DB_NAME = "TIMFriendEntity";

    /**
     * Entity id within the store's model. The db name and the entity name are both
     * TIMFriendEntity.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "TIMFriendEntity";

    public static final Class<TIMFriendEntity> __ENTITY_CLASS = TIMFriendEntity.class;

    public static final CursorFactory<TIMFriendEntity> __CURSOR_FACTORY = new TIMFriendEntityCursor.Factory();

    static final TIMFriendEntityIdGetter __ID_GETTER = new TIMFriendEntityIdGetter();

    /**
     * Must stay above the Property fields, since each of them passes __INSTANCE as its owner.
     * Static initializers run in textual order, so moving this line below them would hand them
     * null.
     */
    public final static TIMFriendEntity_ __INSTANCE = new TIMFriendEntity_();

    /**
     * The arguments are the index in __ALL_PROPERTIES, the property id used by the cursor, the
     * Java type and the field name. Only Id adds the id flag and its db name. For example, sign is
     * index 4 with id 5.
     */
    public final static Property<TIMFriendEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public final static Property<TIMFriendEntity> friendId = new Property<>(__INSTANCE, 1, 2, String.class, "friendId");

    public final static Property<TIMFriendEntity> username = new Property<>(__INSTANCE, 2, 3, String.class, "username");

    public final static Property<TIMFriendEntity> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public final static Property<TIMFriendEntity> sign = new Property<>(__INSTANCE, 4, 5, String.class, "sign");

    /**
     * The cursor writes both booleans as the ints 1 or 0.
     */
    public final static Property<TIMFriendEntity> ischat = new Property<>(__INSTANCE, 5, 6, boolean.class, "ischat");

    public final static Property<TIMFriendEntity> ispush = new Property<>(__INSTANCE, 6, 7, boolean.class, "ispush");

    public final static Property<TIMFriendEntity> unread = new Property<>(__INSTANCE, 7, 8, String.class, "unread");

    public final static Property<TIMFriendEntity> lastmessdate = new Property<>(__INSTANCE, 8, 9, String.class, "lastmessdate");

    public final static Property<TIMFriendEntity> groupid = new Property<>(__INSTANCE, 9, 10, String.class, "groupid");

    public final static Property<TIMFriendEntity> accountId = new Property<>(__INSTANCE, 10, 11, String.class, "accountId");

    public final static Property<TIMFriendEntity> resIconId = new Property<>(__INSTANCE, 11, 12, int.class, "resIconId");

    public final static Property<TIMFriendEntity> sex = new Property<>(__INSTANCE, 12, 13, int.class, "sex");

    /**
     * The order matches each property's index argument, 0 through 12. getAllProperties returns
     * this same array, not a copy.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TIMFriendEntity>[] __ALL_PROPERTIES = new Property[]{
            Id,
            friendId,
            username,
            avatar,
            sign,
            ischat,
            ispush,
            unread,
            lastmessdate,
            groupid,
            accountId,
            resIconId,
            sex
    };

    public final static Property<TIMFriendEntity> __ID_PROPERTY = Id;

    @Override
    public Class<TIMFriendEntity> getEntityClass() {
        return __ENTITY_CLASS;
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

    @SuppressWarnings("unchecked")
    @Override
    public Property<TIMFriendEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TIMFriendEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TIMFriendEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TIMFriendEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field directly, the same field TIMFriendEntityCursor.put overwrites with
     * the stored id.
     */
    static final class TIMFriendEntityIdGetter implements IdGetter<TIMFriendEntity> {
        @Override
        public long getId(TIMFriendEntity object) {
            return object.Id;
        }
    }

}
