/*
 * Describes the stored IMPullTimeEntity type to ObjectBox: its names, entity id, three properties
 * and id property, plus the cursor factory and id getter. All of these are created once as static
 * fields. The EntityInfo methods only return those shared objects. IMPullTimeEntityCursor reads
 * the property ids from here when it writes an entity.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMPullTimeEntity_ implements EntityInfo<IMPullTimeEntity> {
    public static final String __DB_NAME = "IMPullTimeEntity";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "IMPullTimeEntity";

    public static final Class<IMPullTimeEntity> __ENTITY_CLASS = IMPullTimeEntity.class;

    public static final CursorFactory<IMPullTimeEntity> __CURSOR_FACTORY = new IMPullTimeEntityCursor.Factory();

    static final IMPullTimeEntityIdGetter __ID_GETTER = new IMPullTimeEntityIdGetter();

    /**
     * Must come before the Property fields, which take it as their owner. Static initialisation
     * runs top to bottom, so placing it later would hand them null.
     */
    public static final IMPullTimeEntity_ __INSTANCE = new IMPullTimeEntity_();

    /**
     * Id is ordinal 0 with property id 1 and the id flag set. pulltime and accountId follow as
     * ordinals 1 and 2 with ids 2 and 3, which are the ids the cursor passes when writing.
     */
    public static final Property<IMPullTimeEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public static final Property<IMPullTimeEntity> pulltime = new Property<>(__INSTANCE, 1, 2, String.class, "pulltime");
    public static final Property<IMPullTimeEntity> accountId = new Property<>(__INSTANCE, 2, 3, String.class, "accountId");

    /**
     * The array order matches the ordinals, and it is built after the three Property fields so it
     * holds no nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMPullTimeEntity>[] __ALL_PROPERTIES = new Property[]{
            Id, pulltime, accountId
    };

    public static final Property<IMPullTimeEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMPullTimeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMPullTimeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMPullTimeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMPullTimeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMPullTimeEntity> getCursorFactory() {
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
     * Returns the public Id field as is, so an unsaved entity reports whatever Id it was given,
     * normally 0.
     */
    static final class IMPullTimeEntityIdGetter implements IdGetter<IMPullTimeEntity> {
        @Override
        public long getId(IMPullTimeEntity object) {
            return object.Id;
        }
    }
}
