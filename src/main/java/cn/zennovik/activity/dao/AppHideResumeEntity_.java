/*
 * Static metadata through which ObjectBox learns how AppHideResumeEntity is stored.
 * AppHideResumeEntityCursor reads the Property ids here to tag each value it writes, and the store
 * takes the cursor factory and id getter from here. The model ids must match MyObjectBox's model,
 * or values land in the wrong properties.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for AppHideResumeEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class AppHideResumeEntity_ implements EntityInfo<AppHideResumeEntity> {

    public static final String __DB_NAME = "AppHideResumeEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "AppHideResumeEntity";

    public static final Class<AppHideResumeEntity> __ENTITY_CLASS = AppHideResumeEntity.class;

    /**
     * The store asks this factory for a new AppHideResumeEntityCursor for each transaction.
     */
    public static final CursorFactory<AppHideResumeEntity> __CURSOR_FACTORY = new AppHideResumeEntityCursor.Factory();

    @Internal
    static final AppHideResumeEntityIdGetter __ID_GETTER = new AppHideResumeEntityIdGetter();

    /**
     * Must stay above the Property fields: static fields are set up in textual order, and the
     * Properties take this instance as their owner.
     */
    public final static AppHideResumeEntity_ __INSTANCE = new AppHideResumeEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<AppHideResumeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, model id 2; the cursor uses this id to tag the jwSn value in put.
     */
    public static final Property<AppHideResumeEntity> jwSn = new Property<>(__INSTANCE, 1, 2, String.class, "jwSn");

    /**
     * Position 2, model id 3; reason is read back through the entity constructor's third
     * parameter.
     */
    public static final Property<AppHideResumeEntity> reason = new Property<>(__INSTANCE, 2, 3, String.class, "reason");

    /**
     * The array follows the properties' positions, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppHideResumeEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        jwSn,
        reason
    };

    public static final Property<AppHideResumeEntity> __ID_PROPERTY = id;

    @Override
    public Class<AppHideResumeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<AppHideResumeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppHideResumeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppHideResumeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppHideResumeEntity> getCursorFactory() {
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

    @Internal
    static final class AppHideResumeEntityIdGetter implements IdGetter<AppHideResumeEntity> {
        @Override
        public long getId(AppHideResumeEntity object) {
            // Reads the public id field directly; an id of 0 means the object has not been stored
            // yet.
            return object.id;
        }
    }
}
