/*
 * Describes the stored entity HomeSearchJobEntity to ObjectBox: its name, its numeric entity id,
 * its eleven properties with their property ids and types, which property is the id, how to read
 * an object's id and how to build a cursor for it. The store reads all of this through the
 * EntityInfo getters. Each getter returns one of the static fields below, so the fields and
 * getters must stay in step.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HomeSearchJobEntity_ implements EntityInfo<HomeSearchJobEntity> {

    public static final String __DB_NAME = "HomeSearchJobEntity";
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "HomeSearchJobEntity";

    public static final Class<HomeSearchJobEntity> __ENTITY_CLASS = HomeSearchJobEntity.class;

    public static final CursorFactory<HomeSearchJobEntity> __CURSOR_FACTORY = new HomeSearchJobEntityCursor.Factory();

    @Internal
    static final HomeSearchJobEntityIdGetter __ID_GETTER = new HomeSearchJobEntityIdGetter();

    /**
     * Created before the Property fields because static initializers run in textual order. Each
     * Property takes __INSTANCE, which would still be null if this line moved below them.
     */
    public final static HomeSearchJobEntity_ __INSTANCE = new HomeSearchJobEntity_();

    /**
     * The arguments are the owner, the ordinal within __ALL_PROPERTIES (0), the property id the
     * store uses (11), the Java type, the name, true to mark it as the id, and the stored name.
     */
    public static final Property<HomeSearchJobEntity> mId = new Property<>(__INSTANCE, 0, 11, long.class, "mId", true, "mId");

    /**
     * Property ids do not follow ordinals: mJobSN is ordinal 1 but id 7, and accountId at ordinal
     * 5 has id 6. Code that needs a property id must read it from the Property, not count
     * positions.
     */
    public static final Property<HomeSearchJobEntity> mJobSN = new Property<>(__INSTANCE, 1, 7, long.class, "mJobSN");

    public static final Property<HomeSearchJobEntity> mJobName = new Property<>(__INSTANCE, 2, 8, String.class, "mJobName");

    public static final Property<HomeSearchJobEntity> mJobType = new Property<>(__INSTANCE, 3, 9, String.class, "mJobType");

    public static final Property<HomeSearchJobEntity> mJobCategory = new Property<>(__INSTANCE, 4, 10, String.class, "mJobCategory");

    public static final Property<HomeSearchJobEntity> accountId = new Property<>(__INSTANCE, 5, 6, String.class, "accountId");

    public static final Property<HomeSearchJobEntity> mJobKind = new Property<>(__INSTANCE, 6, 12, String.class, "mJobKind");

    public static final Property<HomeSearchJobEntity> mWorkplace = new Property<>(__INSTANCE, 7, 13, String.class, "mWorkplace");

    public static final Property<HomeSearchJobEntity> mExpr = new Property<>(__INSTANCE, 8, 14, String.class, "mExpr");

    public static final Property<HomeSearchJobEntity> mLearn = new Property<>(__INSTANCE, 9, 15, String.class, "mLearn");

    public static final Property<HomeSearchJobEntity> mMoney = new Property<>(__INSTANCE, 10, 16, String.class, "mMoney");

    /**
     * Listed in ordinal order, so entry n is the property whose second argument is n.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HomeSearchJobEntity>[] __ALL_PROPERTIES = new Property[]{
        mId,
        mJobSN,
        mJobName,
        mJobType,
        mJobCategory,
        accountId,
        mJobKind,
        mWorkplace,
        mExpr,
        mLearn,
        mMoney
    };

    public static final Property<HomeSearchJobEntity> __ID_PROPERTY = mId;

    @Override
    public Class<HomeSearchJobEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<HomeSearchJobEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeSearchJobEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeSearchJobEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeSearchJobEntity> getCursorFactory() {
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
    static final class HomeSearchJobEntityIdGetter implements IdGetter<HomeSearchJobEntity> {
        @Override
        public long getId(HomeSearchJobEntity object) {
            return object.mId;
        }
    }

}
