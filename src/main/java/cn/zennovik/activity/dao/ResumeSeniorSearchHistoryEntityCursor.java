/*
 * Writes ResumeSeniorSearchHistoryEntity objects into ObjectBox through the Cursor base class. The
 * static property ids are read once from ResumeSeniorSearchHistoryEntity_. put passes all 22
 * string fields to native collect calls in groups, each value tagged with its id, and ends with
 * the call that returns the stored key. The nested Factory is what the metadata class hands to
 * ObjectBox so it can build this cursor for a transaction.
 */
package cn.zennovik.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ResumeSeniorSearchHistoryEntityCursor extends Cursor<ResumeSeniorSearchHistoryEntity> {
    /**
     * Shared getter taken from the metadata class; getId reads the key through it.
     */
    private static final ResumeSeniorSearchHistoryEntity_.ResumeSeniorSearchHistoryEntityIdGetter ID_GETTER = ResumeSeniorSearchHistoryEntity_.__ID_GETTER;


    /**
     * Each constant is a property's schema id, not its position; mSalaryId, for example, has id 23
     * though it is tenth. put tags every value with one of these.
     */
    private final static int __ID_mKeyWord = ResumeSeniorSearchHistoryEntity_.mKeyWord.id;

    private final static int __ID_mJobCategorys = ResumeSeniorSearchHistoryEntity_.mJobCategorys.id;

    private final static int __ID_mJobCategoryNames = ResumeSeniorSearchHistoryEntity_.mJobCategoryNames.id;

    private final static int __ID_mWorkCity1 = ResumeSeniorSearchHistoryEntity_.mWorkCity1.id;

    private final static int __ID_mWorkCityName = ResumeSeniorSearchHistoryEntity_.mWorkCityName.id;

    private final static int __ID_mWorkCityMatch = ResumeSeniorSearchHistoryEntity_.mWorkCityMatch.id;

    private final static int __ID_mJobKind = ResumeSeniorSearchHistoryEntity_.mJobKind.id;

    private final static int __ID_mSalaryLow = ResumeSeniorSearchHistoryEntity_.mSalaryLow.id;

    private final static int __ID_mSalaryHigh = ResumeSeniorSearchHistoryEntity_.mSalaryHigh.id;

    private final static int __ID_mSalaryId = ResumeSeniorSearchHistoryEntity_.mSalaryId.id;

    private final static int __ID_mExprLow = ResumeSeniorSearchHistoryEntity_.mExprLow.id;

    private final static int __ID_mExprHigh = ResumeSeniorSearchHistoryEntity_.mExprHigh.id;

    private final static int __ID_mLearnHigh = ResumeSeniorSearchHistoryEntity_.mLearnHigh.id;

    private final static int __ID_mLearnLow = ResumeSeniorSearchHistoryEntity_.mLearnLow.id;

    private final static int __ID_mSex = ResumeSeniorSearchHistoryEntity_.mSex.id;

    private final static int __ID_mAgelowest = ResumeSeniorSearchHistoryEntity_.mAgelowest.id;

    private final static int __ID_mAgehighest = ResumeSeniorSearchHistoryEntity_.mAgehighest.id;

    private final static int __ID_mDatescale = ResumeSeniorSearchHistoryEntity_.mDatescale.id;

    private final static int __ID_mJobsn = ResumeSeniorSearchHistoryEntity_.mJobsn.id;

    private final static int __ID_mJobName = ResumeSeniorSearchHistoryEntity_.mJobName.id;

    private final static int __ID_mJobsns = ResumeSeniorSearchHistoryEntity_.mJobsns.id;

    private final static int __ID_mTip = ResumeSeniorSearchHistoryEntity_.mTip.id;


    public ResumeSeniorSearchHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResumeSeniorSearchHistoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ResumeSeniorSearchHistoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID.
     */
    @Override
    public long put(ResumeSeniorSearchHistoryEntity entity) {
        // A null field gets id 0 in place of its schema id, so that slot is skipped. Every field
        // below follows the same pattern.
        String mKeyWord = entity.mKeyWord;
        int __id1 = mKeyWord != null ? __ID_mKeyWord  : 0;
        String mJobCategorys = entity.mJobCategorys;
        int __id2 = mJobCategorys != null ? __ID_mJobCategorys  : 0;
        String mJobCategoryNames = entity.mJobCategoryNames;
        int __id3 = mJobCategoryNames != null ? __ID_mJobCategoryNames  : 0;
        String mWorkCity1 = entity.mWorkCity1;
        int __id4 = mWorkCity1 != null ? __ID_mWorkCity1  : 0;

        // The first group carries PUT_FLAG_FIRST and key 0L, and the middle groups pass flag 0.
        // Only the final call passes the real key and PUT_FLAG_COMPLETE, so within one put the
        // calls must stay in this order.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                __id1, mKeyWord, __id2, mJobCategorys, __id3, mJobCategoryNames, __id4, mWorkCity1);
        String mWorkCityName = entity.mWorkCityName;
        int __id5 = mWorkCityName != null ? __ID_mWorkCityName  : 0;
        String mWorkCityMatch = entity.mWorkCityMatch;
        int __id6 = mWorkCityMatch != null ? __ID_mWorkCityMatch  : 0;
        String mJobKind = entity.mJobKind;
        int __id7 = mJobKind != null ? __ID_mJobKind  : 0;
        String mSalaryLow = entity.mSalaryLow;
        int __id8 = mSalaryLow != null ? __ID_mSalaryLow  : 0;

        // Each call takes four strings: five such calls cover 20 fields, and the final call takes
        // the remaining two.
        collect400000(cursor, 0L, 0,
                __id5, mWorkCityName, __id6, mWorkCityMatch, __id7, mJobKind, __id8, mSalaryLow);
        String mSalaryHigh = entity.mSalaryHigh;
        int __id9 = mSalaryHigh != null ? __ID_mSalaryHigh  : 0;
        String mSalaryId = entity.mSalaryId;
        int __id10 = mSalaryId != null ? __ID_mSalaryId  : 0;
        String mExprLow = entity.mExprLow;
        int __id11 = mExprLow != null ? __ID_mExprLow  : 0;
        String mExprHigh = entity.mExprHigh;
        int __id12 = mExprHigh != null ? __ID_mExprHigh  : 0;

        collect400000(cursor, 0L, 0,
                __id9, mSalaryHigh, __id10, mSalaryId, __id11, mExprLow, __id12, mExprHigh);
        String mLearnHigh = entity.mLearnHigh;
        int __id13 = mLearnHigh != null ? __ID_mLearnHigh  : 0;
        String mLearnLow = entity.mLearnLow;
        int __id14 = mLearnLow != null ? __ID_mLearnLow  : 0;
        String mSex = entity.mSex;
        int __id15 = mSex != null ? __ID_mSex  : 0;
        String mAgelowest = entity.mAgelowest;
        int __id16 = mAgelowest != null ? __ID_mAgelowest  : 0;

        collect400000(cursor, 0L, 0,
                __id13, mLearnHigh, __id14, mLearnLow, __id15, mSex, __id16, mAgelowest);
        String mAgehighest = entity.mAgehighest;
        int __id17 = mAgehighest != null ? __ID_mAgehighest  : 0;
        String mDatescale = entity.mDatescale;
        int __id18 = mDatescale != null ? __ID_mDatescale  : 0;
        String mJobsn = entity.mJobsn;
        int __id19 = mJobsn != null ? __ID_mJobsn  : 0;
        String mJobName = entity.mJobName;
        int __id20 = mJobName != null ? __ID_mJobName  : 0;

        collect400000(cursor, 0L, 0,
                __id17, mAgehighest, __id18, mDatescale, __id19, mJobsn, __id20, mJobName);
        String mJobsns = entity.mJobsns;
        int __id21 = mJobsns != null ? __ID_mJobsns  : 0;
        String mTip = entity.mTip;
        int __id22 = mTip != null ? __ID_mTip  : 0;

        // The unused slots of this call are sent with id 0 and null or zero values. Its result is
        // stored into entity.id, so a new object with id 0 leaves put carrying its assigned key,
        // which is also returned.
        entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id21, mJobsns, __id22, mTip,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        return entity.id;
    }


    /**
     * Reached through ResumeSeniorSearchHistoryEntity_.__CURSOR_FACTORY. Each call builds a new
     * cursor bound to the given transaction, native handle and store.
     */
    static final class Factory implements CursorFactory<ResumeSeniorSearchHistoryEntity> {
        @Override
        public Cursor<ResumeSeniorSearchHistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ResumeSeniorSearchHistoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
