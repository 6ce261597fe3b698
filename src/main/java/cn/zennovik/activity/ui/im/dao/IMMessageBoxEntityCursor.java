/*
 * Stores IMMessageBoxEntity objects through ObjectBox within a transaction. put gathers six
 * strings plus four numeric or boolean fields and sends them to the native cursor in two collect
 * calls. The first call opens the record with PUT_FLAG_FIRST and the second closes it with
 * PUT_FLAG_COMPLETE. Property ids come from IMMessageBoxEntity_ when the class loads, and the
 * Factory lets that class create this cursor for each transaction.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ============================================================
 * 描 述 : 消息箱实体类状态
 * ============================================================
 */
public final class IMMessageBoxEntityCursor extends Cursor<IMMessageBoxEntity> {
	private final static IMMessageBoxEntity_.IMMessageBoxEntityIdGetter ID_GETTER = IMMessageBoxEntity_.__ID_GETTER;
	
	/**
	 * These ids must equal the ids declared in IMMessageBoxEntity_, because put labels every value
	 * with them.
	 */
	private final static int __ID_friendId = IMMessageBoxEntity_.friendId.id;
	private final static int __ID_action = IMMessageBoxEntity_.action.id;
	private final static int __ID_userName = IMMessageBoxEntity_.userName.id;
	private final static int __ID_avatar = IMMessageBoxEntity_.avatar.id;
	private final static int __ID_sex = IMMessageBoxEntity_.sex.id;
	private final static int __ID_sign = IMMessageBoxEntity_.sign.id;
	private final static int __ID_isChat = IMMessageBoxEntity_.isChat.id;
	private final static int __ID_isPush = IMMessageBoxEntity_.isPush.id;
	private final static int __ID_count = IMMessageBoxEntity_.count.id;
	private final static int __ID_accountId = IMMessageBoxEntity_.accountId.id;
	
	public IMMessageBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, IMMessageBoxEntity_.__INSTANCE, boxStore);
	}
	
	@Override
	public final long getId(IMMessageBoxEntity entity) {
		return ID_GETTER.getId(entity);
	}
	
	@Override
	public final long put(IMMessageBoxEntity entity) {
		String friendId = entity.friendId;
		// A null string gets id 0, so the cursor leaves that field out of the record.
		int __id2 = friendId != null ? __ID_friendId : 0;
		String action = entity.action;
		int __id3 = action != null ? __ID_action : 0;
		String userName = entity.userName;
		int __id4 = userName != null ? __ID_userName : 0;
		String avatar = entity.avatar;
		int __id5 = avatar != null ? __ID_avatar : 0;
		
		// The first batch opens the record and holds four strings. Its id argument is 0 because
		// entity.Id is sent only with the closing call.
		collect400000(cursor, 0, PUT_FLAG_FIRST,__id2, friendId,__id3, action,__id4, userName,__id5, avatar);
		
		String sign = entity.sign;
		int __id7 = sign != null ? __ID_sign : 0;
		String accountId = entity.accountId;
		int __id8 = accountId != null ? __ID_accountId : 0;
		
		// This call finishes the record: two more strings, then sex and count as numbers, then
		// isChat and isPush as 1 or 0. The 0, null and 0, 0 pairs fill slots that have no
		// property. The result is the stored id, newly assigned when Id was 0.
		long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,__id7, sign,__id8, accountId,0, null,0, null,__ID_sex, entity.sex,__ID_count, entity.count,__ID_isChat, entity.isChat ? 1 : 0,__ID_isPush, entity.isPush ? 1 : 0,0,0,0,0,0,0,0,0);
		// Keeping the assigned id on the object makes the next put update the same record.
		entity.Id = __assignedId;
		return __assignedId;
	}
	
	static final class Factory implements CursorFactory<IMMessageBoxEntity> {
		@Override
		public Cursor<IMMessageBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new IMMessageBoxEntityCursor(tx, cursor, boxStore);
		}
	}
}
