/*
 * Writes IMMessageCallPhoneVisitEntity objects through ObjectBox inside a transaction. All five
 * fields fit one collect313311 call, so put sends the whole record at once with both
 * PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, then writes the assigned id back to the object. Property
 * ids are copied from IMMessageCallPhoneVisitEntity_ at class load, and the Factory creates this
 * cursor per transaction.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ============================================================
 * 描 述 : 拨号实体类事务对象
 * ============================================================
 */
public final class IMMessageCallPhoneVisitEntityCursor extends Cursor<IMMessageCallPhoneVisitEntity> {
	private final static IMMessageCallPhoneVisitEntity_.IMMessageCallPhoneVisitEntityIdGetter ID_GETTER = IMMessageCallPhoneVisitEntity_.__ID_GETTER;
	
	/**
	 * The numeric ids that label each value in put. They must match the metadata class.
	 */
	private final static int __ID_count = IMMessageCallPhoneVisitEntity_.count.id;
	private final static int __ID_phone = IMMessageCallPhoneVisitEntity_.phone.id;
	private final static int __ID_jwSn = IMMessageCallPhoneVisitEntity_.jwSn.id;
	private final static int __ID_accountId = IMMessageCallPhoneVisitEntity_.accountId.id;
	
	public IMMessageCallPhoneVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, IMMessageCallPhoneVisitEntity_.__INSTANCE, boxStore);
	}
	
	@Override
	public final long getId(IMMessageCallPhoneVisitEntity entity) {
		return ID_GETTER.getId(entity);
	}
	
	@Override
	public final long put(IMMessageCallPhoneVisitEntity entity) {
		String phone = entity.phone;
		// Null strings are passed with id 0 so the cursor omits them.
		int __id2 = phone != null ? __ID_phone : 0;
		String jwSn = entity.jwSn;
		int __id3 = jwSn != null ? __ID_jwSn : 0;
		String accountId = entity.accountId;
		int __id4 = accountId != null ? __ID_accountId : 0;
		
		// Combining PUT_FLAG_FIRST and PUT_FLAG_COMPLETE opens and closes the record in one call.
		// After the three strings, the 0, null pair and the run of zeros mark unused slots, and
		// count is the only number sent. The stored id is returned, and it is a new id when id was
		// 0.
		long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,__id2, phone,__id3, jwSn,__id4, accountId,0, null,__ID_count, entity.count,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
		// The lowercase id field receives the result, so a repeat put of the same object updates
		// the record.
		entity.id = __assignedId;
		return __assignedId;
	}
	
	static final class Factory implements CursorFactory<IMMessageCallPhoneVisitEntity> {
		@Override
		public Cursor<IMMessageCallPhoneVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new IMMessageCallPhoneVisitEntityCursor(tx, cursor, boxStore);
		}
	}
}
