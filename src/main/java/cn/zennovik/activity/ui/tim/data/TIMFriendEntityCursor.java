/*
 * ObjectBox cursor that writes TIMFriendEntity objects into the store. The property ids it caches
 * come from TIMFriendEntity_, which in turn builds these cursors through the nested Factory. put
 * sends the entity's fields to the native cursor in three collect calls that together form one
 * record. The first call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE. put then writes
 * the id returned by the store back into the entity.
 */
package cn.zennovik.activity.ui.tim.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TIMFriendEntityCursor extends Cursor<TIMFriendEntity> {
    private static final TIMFriendEntity_.TIMFriendEntityIdGetter ID_GETTER = TIMFriendEntity_.__ID_GETTER;

    /**
     * These ids are copied from TIMFriendEntity_ when the class loads. Each one is the third
     * Property argument there, so friendId is 2 and sex is 13.
     */
    private static final int __ID_friendId = TIMFriendEntity_.friendId.id;
    private static final int __ID_username = TIMFriendEntity_.username.id;
    private static final int __ID_avatar = TIMFriendEntity_.avatar.id;
    private static final int __ID_sign = TIMFriendEntity_.sign.id;
    private static final int __ID_ischat = TIMFriendEntity_.ischat.id;
    private static final int __ID_ispush = TIMFriendEntity_.ispush.id;
    private static final int __ID_unread = TIMFriendEntity_.unread.id;
    private static final int __ID_lastmessdate = TIMFriendEntity_.lastmessdate.id;
    private static final int __ID_groupid = TIMFriendEntity_.groupid.id;
    private static final int __ID_accountId = TIMFriendEntity_.accountId.id;
    private static final int __ID_resIconId = TIMFriendEntity_.resIconId.id;
    private static final int __ID_sex = TIMFriendEntity_.sex.id;

    public TIMFriendEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TIMFriendEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TIMFriendEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(TIMFriendEntity entity) {
        String friendId = entity.friendId;
        // A null string is sent with id 0 in place of its property id. The same pattern repeats
        // for every string field below.
        int __id1 = friendId != null ? __ID_friendId : 0;

        String username = entity.username;
        int __id2 = username != null ? __ID_username : 0;

        String avatar = entity.avatar;
        int __id3 = avatar != null ? __ID_avatar : 0;

        String sign = entity.sign;
        int __id4 = sign != null ? __ID_sign : 0;

        // First batch of up to four strings, opening the record. The 0 key argument here and in
        // the next call means only the final call carries entity.Id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, friendId, __id2, username, __id3, avatar, __id4, sign);

        String unread = entity.unread;
        int __id7 = unread != null ? __ID_unread : 0;
        String lastmessdate = entity.lastmessdate;
        int __id8 = lastmessdate != null ? __ID_lastmessdate : 0;
        String groupid = entity.groupid;
        int __id9 = groupid != null ? __ID_groupid : 0;
        String accountId = entity.accountId;
        int __id10 = accountId != null ? __ID_accountId : 0;

        // Second batch of four strings, flag 0: neither the first nor the last part of the record.
        collect400000(cursor, 0, 0, __id7, unread, __id8, lastmessdate, __id9, groupid, __id10, accountId);
        // Final call adds the two ints and the two booleans (stored as 1 or 0), passes entity.Id
        // with PUT_FLAG_COMPLETE and returns the stored id.
        long __insertedId = collect004000(cursor, entity.Id, PUT_FLAG_COMPLETE,
                __ID_resIconId, entity.resIconId, __ID_sex, entity.sex,
                __ID_ischat, entity.ischat ? 1 : 0, __ID_ispush, entity.ispush ? 1 : 0);
        // Writing the id back means a later put of the same object refers to this record again.
        entity.Id = __insertedId;
        return __insertedId;
    }

    /**
     * Exposed as TIMFriendEntity_.__CURSOR_FACTORY. createCursor binds a new cursor to the given
     * transaction, native handle and store.
     */
    static final class Factory implements CursorFactory<TIMFriendEntity> {
        @Override
        public Cursor<TIMFriendEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TIMFriendEntityCursor(tx, cursor, boxStore);
        }
    }
}
