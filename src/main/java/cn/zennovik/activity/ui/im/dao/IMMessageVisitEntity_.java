/*
 * Describes the stored IMMessageVisitEntity type to ObjectBox: its names, entity id, five
 * properties, which property is the id, and the cursor factory and id getter the store uses. All
 * of these are static fields built once when the class loads. The EntityInfo methods below only
 * hand back those shared objects, so every caller sees the same instances.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMMessageVisitEntity_ implements EntityInfo<IMMessageVisitEntity> {

    public static final String __DB_NAME = "IMMessageVisitEntity";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "IMMessageVisitEntity";
    public static final Class<IMMessageVisitEntity> __ENTITY_CLASS = IMMessageVisitEntity.class;
    public static final CursorFactory<IMMessageVisitEntity> __CURSOR_FACTORY = new IMMessageVisitEntityCursor.Factory();
    static final IMMessageVisitEntityIdGetter __ID_GETTER = new IMMessageVisitEntityIdGetter();
    /**
     * __INSTANCE must be created before the Property fields below, because each Property takes it
     * as its owning entity. Static fields initialise top to bottom, so moving this line lower
     * would pass null to them.
     */
    public static final IMMessageVisitEntity_ __INSTANCE = new IMMessageVisitEntity_();

    /**
     * The Property arguments are owner, ordinal, property id, Java type and name, plus an id flag
     * and database name for the id property. Ordinals run 0 to 4 and property ids run 1 to 5, so
     * count is ordinal 1 with id 2.
     */
    public static final Property<IMMessageVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IMMessageVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final Property<IMMessageVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final Property<IMMessageVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<IMMessageVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    /**
     * The order here follows the ordinals, so getAllProperties()[2] is dateString.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMMessageVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name,
            accountId
    };

    /**
     * Only valid because id is already assigned above; declared earlier, it would hold null.
     */
    public static final Property<IMMessageVisitEntity> __ID_PROPERTY = id;

    @Override
    public Class<IMMessageVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMMessageVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMMessageVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMMessageVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMMessageVisitEntity> getCursorFactory() {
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
     * Reads the entity's public id field directly, so that field must keep its name and stay a
     * long.
     */
    static final class IMMessageVisitEntityIdGetter implements IdGetter<IMMessageVisitEntity> {
        @Override
        public long getId(IMMessageVisitEntity object) {
            return object.id;
        }
    }
}
