package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes one HomeSearchJobEntity through ObjectBox's native cursor.
 */
public final class HomeSearchJobEntityCursor extends Cursor<HomeSearchJobEntity> {
    private static final HomeSearchJobEntity_.HomeSearchJobEntityIdGetter ID_GETTER = HomeSearchJobEntity_.__ID_GETTER;

    private static final int __ID_mJobSN = HomeSearchJobEntity_.mJobSN.id;
    private static final int __ID_mJobName = HomeSearchJobEntity_.mJobName.id;
    private static final int __ID_mJobType = HomeSearchJobEntity_.mJobType.id;
    private static final int __ID_mJobCategory = HomeSearchJobEntity_.mJobCategory.id;
    private static final int __ID_accountId = HomeSearchJobEntity_.accountId.id;
    private static final int __ID_mJobKind = HomeSearchJobEntity_.mJobKind.id;
    private static final int __ID_mWorkplace = HomeSearchJobEntity_.mWorkplace.id;
    private static final int __ID_mExpr = HomeSearchJobEntity_.mExpr.id;
    private static final int __ID_mLearn = HomeSearchJobEntity_.mLearn.id;
    private static final int __ID_mMoney = HomeSearchJobEntity_.mMoney.id;

    public HomeSearchJobEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeSearchJobEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeSearchJobEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A null String is sent with property id 0, so nothing is written for it. The first call is
     * flagged FIRST and the last COMPLETE; the last one returns the stored id.
     */
    @Override
    public long put(HomeSearchJobEntity entity) {
        String mJobName = entity.mJobName;
        int __id_mJobName = mJobName != null ? __ID_mJobName : 0;
        String mJobType = entity.mJobType;
        int __id_mJobType = mJobType != null ? __ID_mJobType : 0;
        String mJobCategory = entity.mJobCategory;
        int __id_mJobCategory = mJobCategory != null ? __ID_mJobCategory : 0;
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                __id_mJobName, mJobName, __id_mJobType, mJobType, __id_mJobCategory, mJobCategory, __id_accountId, accountId);
        String mJobKind = entity.mJobKind;
        int __id_mJobKind = mJobKind != null ? __ID_mJobKind : 0;
        String mWorkplace = entity.mWorkplace;
        int __id_mWorkplace = mWorkplace != null ? __ID_mWorkplace : 0;
        String mExpr = entity.mExpr;
        int __id_mExpr = mExpr != null ? __ID_mExpr : 0;
        String mLearn = entity.mLearn;
        int __id_mLearn = mLearn != null ? __ID_mLearn : 0;
        collect400000(cursor, 0L, 0,
                __id_mJobKind, mJobKind, __id_mWorkplace, mWorkplace, __id_mExpr, mExpr, __id_mLearn, mLearn);
        String mMoney = entity.mMoney;
        int __id_mMoney = mMoney != null ? __ID_mMoney : 0;
        long __assignedId = collect313311(cursor, entity.mId, PUT_FLAG_COMPLETE,
                __id_mMoney, mMoney, 0, null, 0, null, 0, null,
                __ID_mJobSN, entity.mJobSN, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.mId = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HomeSearchJobEntity> {
        @Override
        public Cursor<HomeSearchJobEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeSearchJobEntityCursor(tx, cursor, boxStore);
        }
    }
}
