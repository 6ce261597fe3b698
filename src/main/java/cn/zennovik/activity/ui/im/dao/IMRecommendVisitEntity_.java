/*
 * Describes the stored IMRecommendVisitEntity type to ObjectBox: its names, entity id, five
 * properties and id property, plus the cursor factory and id getter. All of these are static
 * objects created once at class load. The EntityInfo methods return those same shared instances.
 * IMRecommendVisitEntityCursor takes its property ids from the Property fields here.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMRecommendVisitEntity_ implements EntityInfo<IMRecommendVisitEntity> {

    public static final String __DB_NAME = "IMRecommendVisitEntity";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "IMRecommendVisitEntity";
    public static final Class<IMRecommendVisitEntity> __ENTITY_CLASS = IMRecommendVisitEntity.class;
    public static final CursorFactory<IMRecommendVisitEntity> __CURSOR_FACTORY = new IMRecommendVisitEntityCursor.Factory();
    static final IMRecommendVisitEntityIdGetter __ID_GETTER = new IMRecommendVisitEntityIdGetter();
    /**
     * Must come before the Property fields, which take it as their owning entity. Static fields
     * initialise top to bottom, so moving it below them would give them null.
     */
    public static final IMRecommendVisitEntity_ __INSTANCE = new IMRecommendVisitEntity_();

    /**
     * The Property arguments are owner, ordinal, property id, Java type and name, plus the id flag
     * and database name for id. Ordinals run 0 to 4 and ids run 1 to 5, so accountId is ordinal 4
     * with id 5.
     */
    public static final Property<IMRecommendVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IMRecommendVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final Property<IMRecommendVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final Property<IMRecommendVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<IMRecommendVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    /**
     * The array order follows the ordinals, and it is declared after the Property fields so that
     * none of its entries is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMRecommendVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name,
            accountId
    };

    public static final Property<IMRecommendVisitEntity> __ID_PROPERTY = id;

    @Override
    public Class<IMRecommendVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMRecommendVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMRecommendVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMRecommendVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMRecommendVisitEntity> getCursorFactory() {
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
     * Reads the public id field directly, so that field must stay a long with this name.
     */
    static final class IMRecommendVisitEntityIdGetter implements IdGetter<IMRecommendVisitEntity> {
        @Override
        public long getId(IMRecommendVisitEntity object) {
            return object.id;
        }
    }
}
