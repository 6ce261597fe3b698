/*
 * Static metadata through which ObjectBox learns how AppUnReadMsgCountEntity is stored: names,
 * entity id 12, four properties, the cursor factory and the id getter.
 * AppUnReadMsgCountEntityCursor takes the accountId, count and type ids from here to tag the
 * values it writes. The Property positions and model ids must stay in step with MyObjectBox's
 * model and the cursor's slot layout.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Store metadata for AppUnReadMsgCountEntity: names, model ids, properties, cursor factory and id reader.
 */
public final class AppUnReadMsgCountEntity_ implements EntityInfo<AppUnReadMsgCountEntity> {

    public static final String __DB_NAME = "AppUnReadMsgCountEntity";

    /**
     * Must equal this entity's id in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "AppUnReadMsgCountEntity";

    public static final Class<AppUnReadMsgCountEntity> __ENTITY_CLASS = AppUnReadMsgCountEntity.class;

    /**
     * The store creates an AppUnReadMsgCountEntityCursor through this factory for each
     * transaction.
     */
    public static final CursorFactory<AppUnReadMsgCountEntity> __CURSOR_FACTORY = new AppUnReadMsgCountEntityCursor.Factory();

    @Internal
    static final AppUnReadMsgCountEntityIdGetter __ID_GETTER = new AppUnReadMsgCountEntityIdGetter();

    /**
     * Declared before the Property fields because static initialization runs in textual order, and
     * each Property takes this instance as its owner.
     */
    public final static AppUnReadMsgCountEntity_ __INSTANCE = new AppUnReadMsgCountEntity_();

    /**
     * The arguments are position, model property id, type, name, id flag and stored name.
     */
    public static final Property<AppUnReadMsgCountEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, model id 2; written through the cursor's first string slot.
     */
    public static final Property<AppUnReadMsgCountEntity> accountId = new Property<>(__INSTANCE, 1, 2, String.class, "accountId");

    /**
     * Position 2, model id 3; an int, so the cursor sends it in an int slot, never a string slot.
     */
    public static final Property<AppUnReadMsgCountEntity> count = new Property<>(__INSTANCE, 2, 3, int.class, "count");

    /**
     * Position 3, model id 4; written through the cursor's second string slot.
     */
    public static final Property<AppUnReadMsgCountEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");

    /**
     * The array follows the properties' positions, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppUnReadMsgCountEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        accountId,
        count,
        type
    };

    public static final Property<AppUnReadMsgCountEntity> __ID_PROPERTY = id;

    @Override
    public Class<AppUnReadMsgCountEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<AppUnReadMsgCountEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppUnReadMsgCountEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppUnReadMsgCountEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppUnReadMsgCountEntity> getCursorFactory() {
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
    static final class AppUnReadMsgCountEntityIdGetter implements IdGetter<AppUnReadMsgCountEntity> {
        @Override
        public long getId(AppUnReadMsgCountEntity object) {
            // Reads the public id field directly; a value of 0 means the row has not been stored
            // yet.
            return object.id;
        }
    }
}
