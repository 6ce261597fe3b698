/*
 * Writes IMMessageVisitEntity objects through ObjectBox in a transaction. put sends three strings
 * and count to the native cursor in a single collect313311 call marked both first and complete. It
 * then stores the returned id on the object. Property ids come from IMMessageVisitEntity_ at class
 * load, and the Factory builds this cursor per transaction.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ============================================================
 * 描 述 : 访客实体类事务对象
 * ============================================================
 */
public final class IMMessageVisitEntityCursor extends Cursor<IMMessageVisitEntity> {
	private final static IMMessageVisitEntity_.IMMessageVisitEntityIdGetter ID_GETTER = IMMessageVisitEntity_.__ID_GETTER;
	
	private final static int __ID_count = IMMessageVisitEntity_.count.id;
	private final static int __ID_dateString = IMMessageVisitEntity_.dateString.id;
	private final static int __ID_name = IMMessageVisitEntity_.name.id;
	private final static int __ID_accountId = IMMessageVisitEntity_.accountId.id;
	
	public IMMessageVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, IMMessageVisitEntity_.__INSTANCE, boxStore);
	}
	
	@Override
	public final long getId(IMMessageVisitEntity entity) {
		return ID_GETTER.getId(entity);
	}
	
	@Override
	public final long put(IMMessageVisitEntity entity) {
		String dateString = entity.dateString;
		// A null string turns its id into 0, so that field is not written.
		int __id2 = dateString != null ? __ID_dateString : 0;
		String name = entity.name;
		int __id3 = name != null ? __ID_name : 0;
		String accountId = entity.accountId;
		int __id4 = accountId != null ? __ID_accountId : 0;
		
		// A single call both opens and closes the record. The 0, null pair and the trailing zeros
		// fill slots with no property, and count is the only number sent. The returned id is new
		// when id was 0.
		long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,__id2, dateString,__id3, name,__id4, accountId,0, null,__ID_count, entity.count,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
		// Keeping the assigned id on the object lets the next put overwrite this record.
		entity.id = __assignedId;
		return __assignedId;
	}
	
	static final class Factory implements CursorFactory<IMMessageVisitEntity> {
		@Override
		public Cursor<IMMessageVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new IMMessageVisitEntityCursor(tx, cursor, boxStore);
		}
	}
}
