/*
 * Bottom sheet for picking the parts of the day a part-time job runs, on workdays and on weekends,
 * with all choices packed into one int mask. Two tab views choose which half of the mask the three
 * shared time views show and edit. Each time-view click flips one bit and that view's selected
 * state, while updateView repaints the tabs and reloads all three selections from the mask. The
 * caller seeds the mask with setData, registers a listener, and gets the final mask once on
 * confirm.
 */
package cn.zennovik.activity.ui.job;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.flyco.roundview.RoundTextView;

public class PostJobPartTimeDialog extends BottomBaseDialog<PostJobPartTimeDialog> {
    private RoundTextView mTvWorkday, mTvWeekday;
    private DrawableStateTextView mTvPostTimeNight, mTvPostTimeNoon, mTvPostTimeMorning;
    private TextView mTvCancel, mTvConfirm;
    private final int INDEX_WORK = 0;
    private final int INDEX_WEEK = 1;
    /**
     * Starts on the workday tab, so the first updateView reads the 0x70 bits (0x40|0x20|0x10).
     */
    int mCurrentIndex = INDEX_WORK;
    // Bit flags: 0x40/0x20/0x10 = workday night/noon/morning, 8/4/2 = weekend night/noon/morning
    int mDayState = 0x00;

    /**
     * Only replaces the mask. Views reload from it in onCreateView or on a tab click, so a call
     * after the dialog is shown leaves the time views stale until then. Example: setData(0x44)
     * marks workday night and weekend noon.
     */
    public void setData(int dayState) {
        mDayState = dayState;
    }

    /**
     * Optional; when null, confirm only dismisses.
     */
    OnDataInfoSelectListener mOnDataInfoSelectListener;

    public interface OnDataInfoSelectListener {
        /**
         * Receives the whole mask with both halves, not just the half on the visible tab.
         */
        void onDataSelect(int judyCityDayState);
    }

    public void setDataListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    public PostJobPartTimeDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // The views are looked up before updateView so it can style them. The click handlers read
        // mCurrentIndex at click time, so a later tab switch sends their toggles to the other
        // half.
        View inflate = View.inflate(mContext, R.layout.job_post_part_time_dialog, null);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvConfirm = inflate.findViewById(R.id.tv_confirm);
        mTvWorkday = inflate.findViewById(R.id.tv_work_day);
        mTvWeekday = inflate.findViewById(R.id.tv_week_day);
        mTvPostTimeNight = inflate.findViewById(R.id.tv_post_time_night);
        mTvPostTimeNoon = inflate.findViewById(R.id.tv_post_time_noon);
        mTvPostTimeMorning = inflate.findViewById(R.id.tv_post_time_morning);
        // Paints the starting tab from the seeded mask before any listener is attached.
        updateView();
        // Tab clicks change no bits; they only switch which half updateView reads.
        mTvWeekday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentIndex = INDEX_WEEK;
                updateView();
            }
        });
        mTvWorkday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentIndex = INDEX_WORK;
                updateView();
            }
        });
        // Toggles bit 0x40 on the workday tab or bit 8 on the weekend tab, and mirrors it into the
        // view's selected state. Example: mask 0x10 on workday becomes 0x50 and night turns
        // selected; a second click clears it back to 0x10.
        mTvPostTimeNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCurrentIndex==INDEX_WORK){
                    if((mDayState & 0x40)>0){
                        mDayState = mDayState & ~0x40;
                        mTvPostTimeNight.setSelected(false);
                    }else{
                        mDayState = mDayState | 0x40;
                        mTvPostTimeNight.setSelected(true);
                    }

                }else{

                    if((mDayState & 8)>0){
                        mDayState = mDayState & ~8;
                        mTvPostTimeNight.setSelected(false);
                    }else{
                        mDayState = mDayState | 8;
                        mTvPostTimeNight.setSelected(true);
                    }
                }
            }
        });
        // Same toggle for noon, on bit 0x20 or 4.
        mTvPostTimeNoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCurrentIndex==INDEX_WORK){
                    if((mDayState & 0x20)>0){
                        mDayState = mDayState & ~0x20;
                        mTvPostTimeNoon.setSelected(false);
                    }else{
                        mDayState = mDayState | 0x20;
                        mTvPostTimeNoon.setSelected(true);
                    }

                }else{
                    if((mDayState & 4)>0){
                        mDayState = mDayState & ~4;
                        mTvPostTimeNoon.setSelected(false);
                    }else{
                        mDayState = mDayState | 4;
                        mTvPostTimeNoon.setSelected(true);
                    }
                }
            }
        });
        // Same toggle for morning, on bit 0x10 or 2; bits outside the six used here pass through
        // unchanged.
        mTvPostTimeMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCurrentIndex==INDEX_WORK){
                    if((mDayState & 0x10)>0){
                        mDayState = mDayState & ~0x10;
                        mTvPostTimeMorning.setSelected(false);
                    }else{
                        mDayState = mDayState | 0x10;
                        mTvPostTimeMorning.setSelected(true);
                    }

                }else{
                    if((mDayState & 2)>0){
                        mDayState = mDayState & ~2;
                        mTvPostTimeMorning.setSelected(false);
                    }else{
                        mDayState = mDayState | 2;
                        mTvPostTimeMorning.setSelected(true);
                    }
                }
            }
        });
        // Hands over the mask as built so far, then closes.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDataInfoSelectListener != null) {
                    mOnDataInfoSelectListener.onDataSelect(mDayState);
                }
                dismiss();
            }
        });
        // Closes without calling the listener; any bits toggled meanwhile remain in mDayState.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * Clearing all three views first stops one tab's selections from carrying over to the other,
     * since the same three views serve both halves. Example: mask 0x54 shows night and morning on
     * workday and only noon on weekend.
     */
    private void updateView() {
        mTvPostTimeNight.setSelected(false);
        mTvPostTimeNoon.setSelected(false);
        mTvPostTimeMorning.setSelected(false);
        if (mCurrentIndex == INDEX_WORK) {
            // The active tab gets the accent fill with white text, and the other tab gets the
            // inverse.
            mTvWorkday.getDelegate().setBackgroundColor(Color.parseColor("#0378D8"));
            mTvWorkday.setTextColor(Color.parseColor("#ffffff"));
            mTvWeekday.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
            mTvWeekday.setTextColor(Color.parseColor("#0378D8"));
            if((mDayState & 0x40)>0){
                mTvPostTimeNight.setSelected(true);
            }
            if((mDayState & 0x20)>0){
                mTvPostTimeNoon.setSelected(true);
            }
            if((mDayState & 0x10)>0){
                mTvPostTimeMorning.setSelected(true);
            }
        } else {
            mTvWorkday.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
            mTvWorkday.setTextColor(Color.parseColor("#0378D8"));
            mTvWeekday.getDelegate().setBackgroundColor(Color.parseColor("#0378D8"));
            mTvWeekday.setTextColor(Color.parseColor("#ffffff"));
            if((mDayState & 8)>0){
                mTvPostTimeNight.setSelected(true);
            }
            if((mDayState & 4)>0){
                mTvPostTimeNoon.setSelected(true);
            }
            if((mDayState & 2)>0){
                mTvPostTimeMorning.setSelected(true);
            }
        }
    }
}
