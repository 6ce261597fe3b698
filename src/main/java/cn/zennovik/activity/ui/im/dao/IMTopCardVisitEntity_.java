/*
 * Describes the stored IMTopCardVisitEntity type to ObjectBox: its names, entity id, three
 * properties and id property, plus the cursor factory and id getter. All are static objects
 * created once. The EntityInfo methods hand back those same instances each time.
 * IMTopCardVisitEntityCursor reads the property ids of name and accountId from here.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMTopCardVisitEntity_ implements EntityInfo<IMTopCardVisitEntity> {

    public static final String __DB_NAME = "IMTopCardVisitEntity";
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "IMTopCardVisitEntity";
    public static final Class<IMTopCardVisitEntity> __ENTITY_CLASS = IMTopCardVisitEntity.class;
    public static final CursorFactory<IMTopCardVisitEntity> __CURSOR_FACTORY = new IMTopCardVisitEntityCursor.Factory();
    static final IMTopCardVisitEntityIdGetter __ID_GETTER = new IMTopCardVisitEntityIdGetter();
    /**
     * Created before the Property fields because each takes it as its owner. Static initialisation
     * runs in textual order, so placing it after them would pass null.
     */
    public static final IMTopCardVisitEntity_ __INSTANCE = new IMTopCardVisitEntity_();

    /**
     * id is ordinal 0 with property id 1 and the id flag. name and accountId follow as ordinals 1
     * and 2 with ids 2 and 3.
     */
    public static final Property<IMTopCardVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IMTopCardVisitEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<IMTopCardVisitEntity> accountId = new Property<>(__INSTANCE, 2, 3, String.class, "accountId");

    /**
     * The array order matches the ordinals, and both this array and __ID_PROPERTY are set only
     * after the Property fields exist.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMTopCardVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            accountId
    };

    public static final Property<IMTopCardVisitEntity> __ID_PROPERTY = id;

    @Override
    public Class<IMTopCardVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IMTopCardVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMTopCardVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMTopCardVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMTopCardVisitEntity> getCursorFactory() {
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
     * Returns the public id field as it stands, which is 0 for an entity that has not been put
     * yet.
     */
    static final class IMTopCardVisitEntityIdGetter implements IdGetter<IMTopCardVisitEntity> {
        @Override
        public long getId(IMTopCardVisitEntity object) {
            return object.id;
        }
    }
}
