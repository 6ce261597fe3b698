/*
 * Stores IMFriendEntity objects through ObjectBox inside a transaction. put reads each field,
 * pairs it with a property id that was copied from IMFriendEntity_ when the class loaded, and
 * passes the values to the native cursor in three collect calls that build one record. The first
 * call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE, so for each object the calls
 * must run in that order. The nested Factory lets IMFriendEntity_ build this cursor for a given
 * transaction and native handle.
 */
package cn.zennovik.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ============================================================
 * 描 述 : 通讯录实体类事务对象
 * ============================================================
 */
public final class IMFriendEntityCursor extends Cursor<IMFriendEntity> {
	private final static IMFriendEntity_.IMFriendEntityIdGetter ID_GETTER = IMFriendEntity_.__ID_GETTER;
	
	/**
	 * Property ids are read once from the metadata class. put tags every value with one of these
	 * ids, so they must match the ids in IMFriendEntity_.
	 */
	private final static int __ID_friendId = IMFriendEntity_.friendId.id;
	private final static int __ID_username = IMFriendEntity_.username.id;
	private final static int __ID_avatar = IMFriendEntity_.avatar.id;
	private final static int __ID_sign = IMFriendEntity_.sign.id;
	private final static int __ID_ischat = IMFriendEntity_.ischat.id;
	private final static int __ID_ispush = IMFriendEntity_.ispush.id;
	private final static int __ID_unread = IMFriendEntity_.unread.id;
	private final static int __ID_lastmessdate = IMFriendEntity_.lastmessdate.id;
	private final static int __ID_groupid = IMFriendEntity_.groupid.id;
	private final static int __ID_accountId = IMFriendEntity_.accountId.id;
	private final static int __ID_sex = IMFriendEntity_.sex.id;
	
	public IMFriendEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, IMFriendEntity_.__INSTANCE, boxStore);
	}
	
	@Override
	public final long getId(IMFriendEntity entity) {
		return ID_GETTER.getId(entity);
	}
	
	@Override
	public final long put(IMFriendEntity entity) {
		String friendId = entity.friendId;
		// A null string is sent with id 0 instead of its property id, so the collect call skips
		// that slot and does not store the field.
		int __id2 = friendId != null ? __ID_friendId : 0;
		String username = entity.username;
		int __id3 = username != null ? __ID_username : 0;
		String avatar = entity.avatar;
		int __id4 = avatar != null ? __ID_avatar : 0;
		String sign = entity.sign;
		int __id5 = sign != null ? __ID_sign : 0;
		
		// This call opens the record with PUT_FLAG_FIRST and sends four string slots. The id
		// argument is 0 because the real id goes only with the closing call.
		collect400000(cursor, 0, PUT_FLAG_FIRST,__id2, friendId,__id3, username,__id4, avatar,__id5, sign);
		
		String unread = entity.unread;
		int __id8 = unread != null ? __ID_unread : 0;
		String lastmessdate = entity.lastmessdate;
		int __id9 = lastmessdate != null ? __ID_lastmessdate : 0;
		String groupid = entity.groupid;
		int __id10 = groupid != null ? __ID_groupid : 0;
		String accountId = entity.accountId;
		int __id11 = accountId != null ? __ID_accountId : 0;
		
		// Flags 0 mark a middle batch that adds four more strings to the record opened above.
		collect400000(cursor, 0, 0,__id8, unread,__id9, lastmessdate,__id10, groupid,__id11, accountId);
		
		// This call closes the record with PUT_FLAG_COMPLETE and passes entity.Id. Booleans go as
		// 1 or 0, and the trailing 0,0 pair fills a slot that has no property. The return value is
		// the id the store used, which is a fresh one when Id was 0.
		long __assignedId = collect004000(cursor, entity.Id, PUT_FLAG_COMPLETE,__ID_sex, entity.sex,__ID_ischat, entity.ischat ? 1 : 0,__ID_ispush, entity.ispush ? 1 : 0,0,0);
		// Writing the id back means a later put of the same object updates this record instead of
		// adding a new one.
		entity.Id = __assignedId;
		return __assignedId;
	}
	
	static final class Factory implements CursorFactory<IMFriendEntity> {
		@Override
		public Cursor<IMFriendEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new IMFriendEntityCursor(tx, cursor, boxStore);
		}
	}
}
