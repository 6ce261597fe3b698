package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for AppVisitEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class AppVisitEntity_ implements EntityInfo<AppVisitEntity> {

    public static final String __DB_NAME = "AppVisitEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "AppVisitEntity";

    public static final Class<AppVisitEntity> __ENTITY_CLASS = AppVisitEntity.class;

    public static final CursorFactory<AppVisitEntity> __CURSOR_FACTORY = new AppVisitEntityCursor.Factory();

    @Internal
    static final AppVisitEntityIdGetter __ID_GETTER = new AppVisitEntityIdGetter();

    public final static AppVisitEntity_ __INSTANCE = new AppVisitEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<AppVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<AppVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");

    public static final Property<AppVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");

    public static final Property<AppVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<AppVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    @SuppressWarnings("unchecked")
    public static final Property<AppVisitEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        count,
        dateString,
        name,
        accountId
    };

    public static final Property<AppVisitEntity> __ID_PROPERTY = id;

    @Override
    public Class<AppVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<AppVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppVisitEntity> getCursorFactory() {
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
    static final class AppVisitEntityIdGetter implements IdGetter<AppVisitEntity> {
        @Override
        public long getId(AppVisitEntity object) {
            return object.id;
        }
    }
}
