/*
 * Describes ResumeSearcherEntity to ObjectBox: entity name and id, the properties id, searcherId
 * and searcherCount with their property ids and types, the key property, the id getter and the
 * cursor factory. Each EntityInfo method returns one static field, set once at class load.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResumeSearcherEntity_ implements EntityInfo<ResumeSearcherEntity> {

    public static final String __DB_NAME = "ResumeSearcherEntity";
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "ResumeSearcherEntity";

    public static final Class<ResumeSearcherEntity> __ENTITY_CLASS = ResumeSearcherEntity.class;

    public static final CursorFactory<ResumeSearcherEntity> __CURSOR_FACTORY = new ResumeSearcherEntityCursor.Factory();

    @Internal
    static final ResumeSearcherEntityIdGetter __ID_GETTER = new ResumeSearcherEntityIdGetter();

    /**
     * Placed before the Property fields that take it as owner. Static fields initialize top to
     * bottom, so if moved below them it would still be null when they are built.
     */
    public final static ResumeSearcherEntity_ __INSTANCE = new ResumeSearcherEntity_();

    /**
     * Ordinal 0, property id 1, long, flagged true as the key property.
     */
    public static final Property<ResumeSearcherEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ResumeSearcherEntity> searcherId = new Property<>(__INSTANCE, 1, 2, String.class, "searcherId");

    /**
     * Declared as int.class to match the int field; ordinal 2, property id 3.
     */
    public static final Property<ResumeSearcherEntity> searcherCount = new Property<>(__INSTANCE, 2, 3, int.class, "searcherCount");

    /**
     * Order follows the ordinals 0, 1, 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ResumeSearcherEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        searcherId,
        searcherCount
    };

    public static final Property<ResumeSearcherEntity> __ID_PROPERTY = id;

    @Override
    public Class<ResumeSearcherEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ResumeSearcherEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ResumeSearcherEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ResumeSearcherEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ResumeSearcherEntity> getCursorFactory() {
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
    static final class ResumeSearcherEntityIdGetter implements IdGetter<ResumeSearcherEntity> {
        @Override
        public long getId(ResumeSearcherEntity object) {
            // Returns the public id field directly.
            return object.id;
        }
    }

}
