/*
 * Describes MissionLocalData to ObjectBox: its entity and database names, the five properties with
 * their ids, which property is the id, and how to read it. A factory builds
 * MissionLocalDataCursor. The cursor reads its property ids from these fields, so changing an id
 * here changes where put stores that value.
 */
package cn.zennovik.activity.ui.mission.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * CAUTION: Generated code. Do not modify!
 */
public final class MissionLocalData_ implements EntityInfo<MissionLocalData> {

    public static final MissionLocalData_ __INSTANCE = new MissionLocalData_();
    /**
     * The id property: a long under the name taskId, with the true flag marking it as the id
     * field. The other four properties use the shorter constructor.
     */
    public static final Property<MissionLocalData> taskId = new Property<>(__INSTANCE, 0, 1, long.class, "taskId", true, "taskId");
    public static final Property<MissionLocalData> finishNum = new Property<>(__INSTANCE, 1, 2, int.class, "finishNum");
    /**
     * Its property id is 6, while dateStr and userId use 4 and 5. The cursor reads each id from
     * here, so the ordering is not assumed anywhere else.
     */
    public static final Property<MissionLocalData> imArr = new Property<>(__INSTANCE, 2, 6, String.class, "imArr");
    public static final Property<MissionLocalData> dateStr = new Property<>(__INSTANCE, 3, 4, String.class,
            "dateStr");
    public static final Property<MissionLocalData> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId");
    /**
     * Lists the properties in ordinal order 0 to 4, matching the second constructor argument of
     * each.
     */
    public static final Property<MissionLocalData>[] __ALL_PROPERTIES = new Property[]{taskId, finishNum, imArr,
            dateStr, userId};
    public static final Property<MissionLocalData> __ID_PROPERTY = taskId;
    public static final String __DB_NAME = "MissionLocalData";
    public static final String __ENTITY_NAME = "MissionLocalData";
    public static final Class<MissionLocalData> __ENTITY_CLASS = MissionLocalData.class;
    /**
     * Returned by getCursorFactory, so each cursor for this entity is a MissionLocalDataCursor.
     */
    public static final CursorFactory<MissionLocalData> __CURSOR_FACTORY = new MissionLocalDataCursor.Factory();
    /**
     * Package-private because only MissionLocalDataCursor reads it, through its static ID_GETTER.
     */
    static final MissionLocalDataIdGetter __ID_GETTER = new MissionLocalDataIdGetter();
    public static final int __ENTITY_ID = 19;

    @Override
    public Class<MissionLocalData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MissionLocalData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MissionLocalData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MissionLocalData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MissionLocalData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the public taskId field, without any accessor.
     */
    static final class MissionLocalDataIdGetter implements IdGetter<MissionLocalData> {
        @Override
        public long getId(MissionLocalData object) {
            return object.taskId;
        }
    }
}
