package cn.stzp.framework.widget.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Year / month / day wheels. Set the range and the selection ("yyyy/MM/dd"; an empty or unreadable
 * minimum means 1950/01/01, maximum means today, selection means the maximum), then call
 * {@link #build()}. Each turn of a wheel reports the date as "yyyy/MM/dd".
 */
public class ResumeSearcherYMDTimeFilterView extends LinearLayout {
    private final DateWheels mWheels;
    private String mMinDateString;
    private String mMaxDateString;
    private String mSelectDateString;
    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public ResumeSearcherYMDTimeFilterView(Context context) {
        this(context, null);
    }

    public ResumeSearcherYMDTimeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mWheels = new DateWheels(this, true);
    }

    public void setMinDateString(String minDateString) {
        mMinDateString = minDateString;
    }

    public void setMaxDateString(String maxDateString) {
        mMaxDateString = maxDateString;
    }

    public void setSelectDateString(String selectDateString) {
        mSelectDateString = selectDateString;
    }

    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    public void build() {
        int[] min = DateWheels.parse(mMinDateString, true);
        int[] max = DateWheels.parse(mMaxDateString, true);
        mWheels.build(min == null ? new int[]{1950, 1, 1} : min, max == null ? DateWheels.today() : max,
                DateWheels.parse(mSelectDateString, true), new DateWheels.OnDateChanged() {
                    @Override
                    public void onDateChanged() {
                        if (mOnTimeInfoSelectListener != null) {
                            mOnTimeInfoSelectListener.onTimeInfoSelect(mWheels.format());
                        }
                    }
                });
    }

    /** Stops reporting wheel turns until the next {@link #build()}. */
    public void removeAllScrollListener() {
        mWheels.removeListeners();
    }

    /** The date the wheels show, "yyyy/MM/dd". */
    public String getSelectDateString() {
        return mWheels.format();
    }

    /** The date the wheels show as {year, month 1-12, day}. */
    public int[] getSelectDate() {
        return mWheels.value();
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String timeString);
    }
}
