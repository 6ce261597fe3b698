/*
 * Supplies ObjectBox with the layout of ResumeReadEntity: names, entity id, and the three
 * properties id, resumeId and readTime with their property ids and Java types. It also gives the
 * key property, an id getter and the cursor factory. The store asks for these through the
 * EntityInfo methods, each of which returns a static field filled once at class load.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResumeReadEntity_ implements EntityInfo<ResumeReadEntity> {

    public static final String __DB_NAME = "ResumeReadEntity";
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "ResumeReadEntity";

    public static final Class<ResumeReadEntity> __ENTITY_CLASS = ResumeReadEntity.class;

    public static final CursorFactory<ResumeReadEntity> __CURSOR_FACTORY = new ResumeReadEntityCursor.Factory();

    @Internal
    static final ResumeReadEntityIdGetter __ID_GETTER = new ResumeReadEntityIdGetter();

    /**
     * Declared ahead of the Property fields because they take it as their owner and static fields
     * initialize top to bottom. If moved lower, they would hold null.
     */
    public final static ResumeReadEntity_ __INSTANCE = new ResumeReadEntity_();

    /**
     * The true flag makes id the key property; ordinal 0, property id 1.
     */
    public static final Property<ResumeReadEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ResumeReadEntity> resumeId = new Property<>(__INSTANCE, 1, 2, String.class, "resumeId");

    /**
     * ResumeReadEntityCursor passes readTime.id, property id 3, with the long value when writing.
     */
    public static final Property<ResumeReadEntity> readTime = new Property<>(__INSTANCE, 2, 3, long.class, "readTime");

    /**
     * Order matches the ordinals 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ResumeReadEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        resumeId,
        readTime
    };

    public static final Property<ResumeReadEntity> __ID_PROPERTY = id;

    @Override
    public Class<ResumeReadEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ResumeReadEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ResumeReadEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ResumeReadEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ResumeReadEntity> getCursorFactory() {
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
    static final class ResumeReadEntityIdGetter implements IdGetter<ResumeReadEntity> {
        @Override
        public long getId(ResumeReadEntity object) {
            return object.id;
        }
    }

}
