/*
 * Describes IMFriendEntity to ObjectBox: its table name, entity id, Java class, ordered property
 * list, id property, id getter, and the factory for IMFriendEntityCursor. Each Property is built
 * with the single __INSTANCE, so __INSTANCE must be set before the Property fields, and the
 * declaration order here ensures that. IMFriendEntityCursor copies its property ids from these
 * fields when it loads. The interface getters only return the static constants, so each call
 * yields the same objects.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ============================================================
 * 描 述 : 通讯录实体类元数据对象
 * ============================================================
 */
public final class IMFriendEntity_ implements EntityInfo<IMFriendEntity> {
    
    
    /* IdGetter for IMFriendEntity */
   static final class IMFriendEntityIdGetter implements IdGetter<IMFriendEntity> {
       @Override
       public long getId(IMFriendEntity object) {
           // Reads the public Id field directly. A null object throws NullPointerException.
           return object.Id;
       }
   }

	public static final String __DB_NAME = "IMFriendEntity";

	/**
	 * 22 identifies this type in the store model. Other entities shown here use 1 and 23, so the
	 * values must stay distinct.
	 */
	public static final int __ENTITY_ID = 22;

	public static final String __ENTITY_NAME = "IMFriendEntity";

	public static final Class<IMFriendEntity> __ENTITY_CLASS = IMFriendEntity.class;

	/**
	 * The factory holds no state. Getters and the store use it to build one IMFriendEntityCursor
	 * per transaction.
	 */
	public static final CursorFactory<IMFriendEntity> __CURSOR_FACTORY = new IMFriendEntityCursor.Factory();

	static final IMFriendEntityIdGetter __ID_GETTER = new IMFriendEntityIdGetter();

	/**
	 * Static fields initialize in textual order. This line must stay above the Property fields, or
	 * each of them would receive a null __INSTANCE.
	 */
	public static final IMFriendEntity_ __INSTANCE = new IMFriendEntity_();
    
	
	/**
	 * Constructor arguments are, in order: the entity info, the position in the property list (0),
	 * the property id (1), the Java type, the name, whether it is the id, and the database name.
	 * Id is the only property here with true.
	 */
	public static final io.objectbox.Property<IMFriendEntity> Id = new io.objectbox.Property<>(__INSTANCE, 0, 1,long.class, "Id",true,"Id");
	public static final io.objectbox.Property<IMFriendEntity> friendId = new io.objectbox.Property<>(__INSTANCE, 1, 2,String.class, "friendId",false,"friendId");
	public static final io.objectbox.Property<IMFriendEntity> username = new io.objectbox.Property<>(__INSTANCE, 2, 3,String.class, "username",false,"username");
	public static final io.objectbox.Property<IMFriendEntity> avatar = new io.objectbox.Property<>(__INSTANCE, 3, 4,String.class, "avatar",false,"avatar");
	public static final io.objectbox.Property<IMFriendEntity> sign = new io.objectbox.Property<>(__INSTANCE, 4, 5,String.class, "sign",false,"sign");
	public static final io.objectbox.Property<IMFriendEntity> ischat = new io.objectbox.Property<>(__INSTANCE, 5, 6,boolean.class, "ischat",false,"ischat");
	public static final io.objectbox.Property<IMFriendEntity> ispush = new io.objectbox.Property<>(__INSTANCE, 6, 7,boolean.class, "ispush",false,"ispush");
	public static final io.objectbox.Property<IMFriendEntity> unread = new io.objectbox.Property<>(__INSTANCE, 7, 8,String.class, "unread",false,"unread");
	public static final io.objectbox.Property<IMFriendEntity> lastmessdate = new io.objectbox.Property<>(__INSTANCE, 8, 9,String.class, "lastmessdate",false,"lastmessdate");
	public static final io.objectbox.Property<IMFriendEntity> groupid = new io.objectbox.Property<>(__INSTANCE, 9, 10,String.class, "groupid",false,"groupid");
	public static final io.objectbox.Property<IMFriendEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 10, 11,String.class, "accountId",false,"accountId");
	/**
	 * Positions run 0 to 11 and property ids run 1 to 12. The cursor sends sex as a numeric slot.
	 */
	public static final io.objectbox.Property<IMFriendEntity> sex = new io.objectbox.Property<>(__INSTANCE, 11, 12,int.class, "sex",false,"sex");
	
	/**
	 * The array order matches the position numbers given in the constructors, so a new property
	 * must get the next position and be appended here as well.
	 */
	@SuppressWarnings("unchecked")
	public static final io.objectbox.Property<IMFriendEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
	    Id,
	    friendId,
	    username,
	    avatar,
	    sign,
	    ischat,
	    ispush,
	    unread,
	    lastmessdate,
	    groupid,
	    accountId,
	    sex
	};
	
	/**
	 * getIdProperty returns this field, which is the same object as Id above.
	 */
	public static final io.objectbox.Property<IMFriendEntity> __ID_PROPERTY = Id;

	@Override
	public Class<IMFriendEntity> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public Property<IMFriendEntity>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<IMFriendEntity> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<IMFriendEntity> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<IMFriendEntity> getCursorFactory() {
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
