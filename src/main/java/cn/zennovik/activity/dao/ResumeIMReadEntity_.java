/*
 * Tells ObjectBox how ResumeIMReadEntity is stored: entity name and id, three properties with
 * their ids and types, id as the key property, a getter for an object's id and a factory for
 * ResumeIMReadEntityCursor. Each EntityInfo method just returns one of the static fields, which
 * are built once when the class loads.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResumeIMReadEntity_ implements EntityInfo<ResumeIMReadEntity> {

    public static final String __DB_NAME = "ResumeIMReadEntity";
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "ResumeIMReadEntity";

    public static final Class<ResumeIMReadEntity> __ENTITY_CLASS = ResumeIMReadEntity.class;

    public static final CursorFactory<ResumeIMReadEntity> __CURSOR_FACTORY = new ResumeIMReadEntityCursor.Factory();

    @Internal
    static final ResumeIMReadEntityIdGetter __ID_GETTER = new ResumeIMReadEntityIdGetter();

    /**
     * Must come before the Property fields, which pass this instance to their constructors while
     * static fields initialize in textual order.
     */
    public final static ResumeIMReadEntity_ __INSTANCE = new ResumeIMReadEntity_();

    /**
     * Ordinal 0, property id 1, long, marked true as the id property. ResumeIMReadEntityCursor
     * reads resumeId.id and readTime.id from these fields when writing.
     */
    public static final Property<ResumeIMReadEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ResumeIMReadEntity> resumeId = new Property<>(__INSTANCE, 1, 2, String.class, "resumeId");

    public static final Property<ResumeIMReadEntity> readTime = new Property<>(__INSTANCE, 2, 3, long.class, "readTime");

    /**
     * Kept in ordinal order: id, resumeId, readTime.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ResumeIMReadEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        resumeId,
        readTime
    };

    public static final Property<ResumeIMReadEntity> __ID_PROPERTY = id;

    @Override
    public Class<ResumeIMReadEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ResumeIMReadEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ResumeIMReadEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ResumeIMReadEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ResumeIMReadEntity> getCursorFactory() {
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
    static final class ResumeIMReadEntityIdGetter implements IdGetter<ResumeIMReadEntity> {
        @Override
        public long getId(ResumeIMReadEntity object) {
            // Returns the public id field as is, so it reflects whatever put last wrote back into
            // it.
            return object.id;
        }
    }

}
