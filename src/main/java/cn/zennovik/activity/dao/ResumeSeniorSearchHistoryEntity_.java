/*
 * Describes the ResumeSeniorSearchHistoryEntity schema to ObjectBox: entity name and id, one
 * Property per persisted field, the key property, the id getter and the cursor factory. Each
 * interface method returns one of these static values. ResumeSeniorSearchHistoryEntityCursor reads
 * the property ids from here when it writes objects, so a change to a Property must be matched
 * there.
 */
package cn.zennovik.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResumeSeniorSearchHistoryEntity_ implements EntityInfo<ResumeSeniorSearchHistoryEntity> {

    /**
     * __DB_NAME, __ENTITY_NAME and the literal returned by getDbName hold the same text and must
     * stay identical.
     */
    public static final String __DB_NAME = "ResumeSeniorSearchHistoryEntity";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "ResumeSeniorSearchHistoryEntity";

    public static final Class<ResumeSeniorSearchHistoryEntity> __ENTITY_CLASS = ResumeSeniorSearchHistoryEntity.class;

    /**
     * Handed to ObjectBox through getCursorFactory; every cursor it creates is a
     * ResumeSeniorSearchHistoryEntityCursor.
     */
    public static final CursorFactory<ResumeSeniorSearchHistoryEntity> __CURSOR_FACTORY = new ResumeSeniorSearchHistoryEntityCursor.Factory();

    static final ResumeSeniorSearchHistoryEntityIdGetter __ID_GETTER = new ResumeSeniorSearchHistoryEntityIdGetter();

    /**
     * Must come before the Property fields. Static fields are initialized in textual order, and
     * each Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final ResumeSeniorSearchHistoryEntity_ __INSTANCE = new ResumeSeniorSearchHistoryEntity_();

    /**
     * The arguments are entity info, ordinal, property id, Java type and name. The trailing true
     * and "id" mark this as the key property.
     */
    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mKeyWord = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "mKeyWord");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobCategorys = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "mJobCategorys");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobCategoryNames = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "mJobCategoryNames");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mWorkCity1 = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "mWorkCity1");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mWorkCityName = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "mWorkCityName");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mWorkCityMatch = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "mWorkCityMatch");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobKind = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "mJobKind");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mSalaryLow = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "mSalaryLow");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mSalaryHigh = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "mSalaryHigh");

    /**
     * Ordinal 10 but property id 23. Ordinals follow field position, while ids do not, and the
     * cursor writes by id, so the two numbers must not be confused when fields are added or moved.
     */
    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mSalaryId = new io.objectbox.Property<>(__INSTANCE, 10, 23, String.class, "mSalaryId");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mExprLow = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "mExprLow");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mExprHigh = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "mExprHigh");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mLearnHigh = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "mLearnHigh");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mLearnLow = new io.objectbox.Property<>(__INSTANCE, 14, 14, String.class, "mLearnLow");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mSex = new io.objectbox.Property<>(__INSTANCE, 15, 15, String.class, "mSex");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mAgelowest = new io.objectbox.Property<>(__INSTANCE, 16, 16, String.class, "mAgelowest");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mAgehighest = new io.objectbox.Property<>(__INSTANCE, 17, 17, String.class, "mAgehighest");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mDatescale = new io.objectbox.Property<>(__INSTANCE, 18, 18, String.class, "mDatescale");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobsn = new io.objectbox.Property<>(__INSTANCE, 19, 19, String.class, "mJobsn");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobName = new io.objectbox.Property<>(__INSTANCE, 20, 20, String.class, "mJobName");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mJobsns = new io.objectbox.Property<>(__INSTANCE, 21, 21, String.class, "mJobsns");

    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> mTip = new io.objectbox.Property<>(__INSTANCE, 22, 22, String.class, "mTip");

    /**
     * Listed in ordinal order, 0 to 22. The array must follow every Property field, or it would be
     * filled with nulls.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            mKeyWord,
            mJobCategorys,
            mJobCategoryNames,
            mWorkCity1,
            mWorkCityName,
            mWorkCityMatch,
            mJobKind,
            mSalaryLow,
            mSalaryHigh,
            mSalaryId,
            mExprLow,
            mExprHigh,
            mLearnHigh,
            mLearnLow,
            mSex,
            mAgelowest,
            mAgehighest,
            mDatescale,
            mJobsn,
            mJobName,
            mJobsns,
            mTip
    };

    /**
     * The same object as id, declared after it so it is not null.
     */
    public static final io.objectbox.Property<ResumeSeniorSearchHistoryEntity> __ID_PROPERTY = id;

    /**
     * Every accessor here returns a static field; none of them builds a new object.
     */
    @Override
    public Class<ResumeSeniorSearchHistoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ResumeSeniorSearchHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ResumeSeniorSearchHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ResumeSeniorSearchHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ResumeSeniorSearchHistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ResumeSeniorSearchHistoryEntity";
    }

    /**
     * Returns the literal 15 rather than __ENTITY_ID, so the two must be kept equal.
     */
    @Override
    public int getEntityId() {
        return 15;
    }


    /**
     * Reads the public id field; ResumeSeniorSearchHistoryEntityCursor.getId goes through this
     * getter.
     */
    static final class ResumeSeniorSearchHistoryEntityIdGetter implements IdGetter<ResumeSeniorSearchHistoryEntity> {
        public long getId(ResumeSeniorSearchHistoryEntity object) {
            return object.id;
        }
    }
}
