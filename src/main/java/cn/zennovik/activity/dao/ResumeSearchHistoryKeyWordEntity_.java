/*
 * Gives ObjectBox the description of ResumeSearchHistoryKeyWordEntity: entity name and id, two
 * properties (id and keyWord) with property ids and types, the key property, the id getter and the
 * cursor factory. Every EntityInfo method returns a static field, so all values are fixed once the
 * class loads.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResumeSearchHistoryKeyWordEntity_ implements EntityInfo<ResumeSearchHistoryKeyWordEntity> {

    public static final String __DB_NAME = "ResumeSearchHistoryKeyWordEntity";
    /**
     * The number the store uses for this entity type; getEntityId returns it.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ResumeSearchHistoryKeyWordEntity";

    public static final Class<ResumeSearchHistoryKeyWordEntity> __ENTITY_CLASS = ResumeSearchHistoryKeyWordEntity.class;

    public static final CursorFactory<ResumeSearchHistoryKeyWordEntity> __CURSOR_FACTORY = new ResumeSearchHistoryKeyWordEntityCursor.Factory();

    @Internal
    static final ResumeSearchHistoryKeyWordEntityIdGetter __ID_GETTER = new ResumeSearchHistoryKeyWordEntityIdGetter();

    /**
     * Has to precede id and keyWord below, whose constructors take it while static fields
     * initialize in textual order.
     */
    public final static ResumeSearchHistoryKeyWordEntity_ __INSTANCE = new ResumeSearchHistoryKeyWordEntity_();

    /**
     * Ordinal 0, property id 1, long, with true marking the key property.
     */
    public static final Property<ResumeSearchHistoryKeyWordEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2. ResumeSearchHistoryKeyWordEntityCursor uses keyWord.id when it
     * writes the string.
     */
    public static final Property<ResumeSearchHistoryKeyWordEntity> keyWord = new Property<>(__INSTANCE, 1, 2, String.class, "keyWord");

    /**
     * In ordinal order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ResumeSearchHistoryKeyWordEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        keyWord
    };

    public static final Property<ResumeSearchHistoryKeyWordEntity> __ID_PROPERTY = id;

    @Override
    public Class<ResumeSearchHistoryKeyWordEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ResumeSearchHistoryKeyWordEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ResumeSearchHistoryKeyWordEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ResumeSearchHistoryKeyWordEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ResumeSearchHistoryKeyWordEntity> getCursorFactory() {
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
    static final class ResumeSearchHistoryKeyWordEntityIdGetter implements IdGetter<ResumeSearchHistoryKeyWordEntity> {
        @Override
        public long getId(ResumeSearchHistoryKeyWordEntity object) {
            // Returns the object's public id field without checks; a null object throws
            // NullPointerException.
            return object.id;
        }
    }

}
