/*
 * Supplies ObjectBox with the metadata for IMMessageBoxEntity: the database and entity names,
 * entity id 1, the Java class, eleven ordered properties, the id property, the id getter, and the
 * cursor factory. IMMessageBoxEntityCursor reads its property ids from the Property fields
 * declared here. Every Property refers back to __INSTANCE, so the order of the static fields
 * matters. The overridden getters return these constants unchanged.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ============================================================
 * 描 述 : 消息箱实体类状态
 * ============================================================
 */
public final class IMMessageBoxEntity_ implements EntityInfo<IMMessageBoxEntity> {
    
    
    /* IdGetter for IMMessageBoxEntity */
   static final class IMMessageBoxEntityIdGetter implements IdGetter<IMMessageBoxEntity> {
       @Override
       public long getId(IMMessageBoxEntity object) {
           // Returns the public Id field with no checks. A null argument throws
           // NullPointerException.
           return object.Id;
       }
   }

	public static final String __DB_NAME = "IMMessageBoxEntity";

	/**
	 * 1 is this entity's id in the store model. It must stay unique across entities, next to 22
	 * and 23 used by the others shown.
	 */
	public static final int __ENTITY_ID = 1;

	public static final String __ENTITY_NAME = "IMMessageBoxEntity";

	public static final Class<IMMessageBoxEntity> __ENTITY_CLASS = IMMessageBoxEntity.class;

	/**
	 * This factory is stateless and creates one IMMessageBoxEntityCursor for each transaction
	 * handle it receives.
	 */
	public static final CursorFactory<IMMessageBoxEntity> __CURSOR_FACTORY = new IMMessageBoxEntityCursor.Factory();

	static final IMMessageBoxEntityIdGetter __ID_GETTER = new IMMessageBoxEntityIdGetter();

	/**
	 * Declared ahead of the Property fields because Java runs static initializers top to bottom,
	 * and each Property needs a non-null __INSTANCE.
	 */
	public static final IMMessageBoxEntity_ __INSTANCE = new IMMessageBoxEntity_();
    
	
	/**
	 * The arguments after __INSTANCE are position 0, property id 1, type long, name, true for the
	 * id property, and database name. Every other property passes false.
	 */
	public static final io.objectbox.Property<IMMessageBoxEntity> Id = new io.objectbox.Property<>(__INSTANCE, 0, 1,long.class, "Id",true,"Id");
	public static final io.objectbox.Property<IMMessageBoxEntity> friendId = new io.objectbox.Property<>(__INSTANCE, 1, 2,String.class, "friendId",false,"friendId");
	public static final io.objectbox.Property<IMMessageBoxEntity> action = new io.objectbox.Property<>(__INSTANCE, 2, 3,String.class, "action",false,"action");
	public static final io.objectbox.Property<IMMessageBoxEntity> userName = new io.objectbox.Property<>(__INSTANCE, 3, 4,String.class, "userName",false,"userName");
	public static final io.objectbox.Property<IMMessageBoxEntity> avatar = new io.objectbox.Property<>(__INSTANCE, 4, 5,String.class, "avatar",false,"avatar");
	/**
	 * sex sits at position 5 with property id 6. This differs from IMFriendEntity, where sex is
	 * the last property.
	 */
	public static final io.objectbox.Property<IMMessageBoxEntity> sex = new io.objectbox.Property<>(__INSTANCE, 5, 6,int.class, "sex",false,"sex");
	public static final io.objectbox.Property<IMMessageBoxEntity> sign = new io.objectbox.Property<>(__INSTANCE, 6, 7,String.class, "sign",false,"sign");
	public static final io.objectbox.Property<IMMessageBoxEntity> isChat = new io.objectbox.Property<>(__INSTANCE, 7, 8,boolean.class, "isChat",false,"isChat");
	public static final io.objectbox.Property<IMMessageBoxEntity> isPush = new io.objectbox.Property<>(__INSTANCE, 8, 9,boolean.class, "isPush",false,"isPush");
	public static final io.objectbox.Property<IMMessageBoxEntity> count = new io.objectbox.Property<>(__INSTANCE, 9, 10,int.class, "count",false,"count");
	/**
	 * accountId has the highest position (10) and property id (11).
	 */
	public static final io.objectbox.Property<IMMessageBoxEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 10, 11,String.class, "accountId",false,"accountId");
	
	/**
	 * Entries follow the position numbers 0 to 10 used in the constructors, so adding a property
	 * means taking the next position and appending it here.
	 */
	@SuppressWarnings("unchecked")
	public static final io.objectbox.Property<IMMessageBoxEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
	    Id,
	    friendId,
	    action,
	    userName,
	    avatar,
	    sex,
	    sign,
	    isChat,
	    isPush,
	    count,
	    accountId
	};
	
	/**
	 * The same object as Id, and getIdProperty returns it.
	 */
	public static final io.objectbox.Property<IMMessageBoxEntity> __ID_PROPERTY = Id;

	@Override
	public Class<IMMessageBoxEntity> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public Property<IMMessageBoxEntity>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<IMMessageBoxEntity> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<IMMessageBoxEntity> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<IMMessageBoxEntity> getCursorFactory() {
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
