/*
 * Holds the ObjectBox metadata for IMMessageCallPhoneVisitEntity: its names, entity id 23, class,
 * five ordered properties, id property, id getter, and cursor factory.
 * IMMessageCallPhoneVisitEntityCursor takes its property ids from the Property fields here. Each
 * Property is constructed with __INSTANCE, so __INSTANCE is declared first. The getters return
 * these static values unchanged.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ============================================================
 * 描 述 : 拨号实体类元数据对象
 * ============================================================
 */
public final class IMMessageCallPhoneVisitEntity_ implements EntityInfo<IMMessageCallPhoneVisitEntity> {
    
    
    /* IdGetter for IMMessageCallPhoneVisitEntity */
   static final class IMMessageCallPhoneVisitEntityIdGetter implements IdGetter<IMMessageCallPhoneVisitEntity> {
       @Override
       public long getId(IMMessageCallPhoneVisitEntity object) {
           // Reads the lowercase id field directly. A null object throws NullPointerException.
           return object.id;
       }
   }

	public static final String __DB_NAME = "IMMessageCallPhoneVisitEntity";

	/**
	 * 23 is this type's entity id. It stays distinct from 1 and 22 used by the other entities
	 * shown.
	 */
	public static final int __ENTITY_ID = 23;

	public static final String __ENTITY_NAME = "IMMessageCallPhoneVisitEntity";

	public static final Class<IMMessageCallPhoneVisitEntity> __ENTITY_CLASS = IMMessageCallPhoneVisitEntity.class;

	public static final CursorFactory<IMMessageCallPhoneVisitEntity> __CURSOR_FACTORY = new IMMessageCallPhoneVisitEntityCursor.Factory();

	static final IMMessageCallPhoneVisitEntityIdGetter __ID_GETTER = new IMMessageCallPhoneVisitEntityIdGetter();

	/**
	 * Must be declared before the Property fields below, because each one passes __INSTANCE when
	 * it is built during static initialization.
	 */
	public static final IMMessageCallPhoneVisitEntity_ __INSTANCE = new IMMessageCallPhoneVisitEntity_();
    
	
	/**
	 * The arguments are position 0, property id 1, type long, name "id", true for the id flag, and
	 * database name. count through accountId pass false.
	 */
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1,long.class, "id",true,"id");
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> count = new io.objectbox.Property<>(__INSTANCE, 1, 2,int.class, "count",false,"count");
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> phone = new io.objectbox.Property<>(__INSTANCE, 2, 3,String.class, "phone",false,"phone");
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> jwSn = new io.objectbox.Property<>(__INSTANCE, 3, 4,String.class, "jwSn",false,"jwSn");
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 4, 5,String.class, "accountId",false,"accountId");
	
	/**
	 * The order follows positions 0 to 4, and a new property must be appended with the next
	 * position.
	 */
	@SuppressWarnings("unchecked")
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
	    id,
	    count,
	    phone,
	    jwSn,
	    accountId
	};
	
	/**
	 * getIdProperty returns this field, which is the same object as id above.
	 */
	public static final io.objectbox.Property<IMMessageCallPhoneVisitEntity> __ID_PROPERTY = id;

	@Override
	public Class<IMMessageCallPhoneVisitEntity> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public Property<IMMessageCallPhoneVisitEntity>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<IMMessageCallPhoneVisitEntity> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<IMMessageCallPhoneVisitEntity> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<IMMessageCallPhoneVisitEntity> getCursorFactory() {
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

}
