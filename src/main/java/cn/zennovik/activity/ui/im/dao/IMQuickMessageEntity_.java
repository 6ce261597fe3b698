/*
 * Describes the stored IMQuickMessageEntity type to ObjectBox: its names, entity id, four
 * properties and id property, with the cursor factory and id getter. All are static objects
 * created once at class load. The EntityInfo methods return those same instances each time.
 * IMQuickMessageEntityCursor reads its property ids from the Property fields here.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMQuickMessageEntity_ implements EntityInfo<IMQuickMessageEntity> {
    public static final String __DB_NAME = "IMQuickMessageEntity";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "IMQuickMessageEntity";

    public static final Class<IMQuickMessageEntity> __ENTITY_CLASS = IMQuickMessageEntity.class;

    public static final CursorFactory<IMQuickMessageEntity> __CURSOR_FACTORY = new IMQuickMessageEntityCursor.Factory();

    static final IMQuickMessageEntityIdGetter __ID_GETTER = new IMQuickMessageEntityIdGetter();

    /**
     * Created before the Property fields because each one takes it as its owner. Static
     * initialisation runs in textual order, so placing it after them would pass null.
     */
    public static final IMQuickMessageEntity_ __INSTANCE = new IMQuickMessageEntity_();

    /**
     * Id is ordinal 0 with property id 1 and the id flag. The other three follow as ordinals 1 to
     * 3 with ids 2 to 4, for example quickMessage is ordinal 2 and id 3.
     */
    public static final Property<IMQuickMessageEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public static final Property<IMQuickMessageEntity> quickMessageId = new Property<>(__INSTANCE, 1, 2, String.class, "quickMessageId");
    public static final Property<IMQuickMessageEntity> quickMessage = new Property<>(__INSTANCE, 2, 3, String.class, "quickMessage");
    public static final Property<IMQuickMessageEntity> accountId = new Property<>(__INSTANCE, 3, 4, String.class, "accountId");

    /**
     * The order matches the ordinals, so getAllProperties()[1] is quickMessageId, the string
     * server id rather than the numeric Id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMQuickMessageEntity>[] __ALL_PROPERTIES = new Property[]{
            Id, quickMessageId, quickMessage, accountId
    };

    public static final Property<IMQuickMessageEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMQuickMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMQuickMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMQuickMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMQuickMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMQuickMessageEntity> getCursorFactory() {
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
     * Reads the public long Id field, not the string quickMessageId.
     */
    static final class IMQuickMessageEntityIdGetter implements IdGetter<IMQuickMessageEntity> {
        @Override
        public long getId(IMQuickMessageEntity object) {
            return object.Id;
        }
    }
}
