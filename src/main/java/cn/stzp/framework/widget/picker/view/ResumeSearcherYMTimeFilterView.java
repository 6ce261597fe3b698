package cn.stzp.framework.widget.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Year / month wheels. Set the range and the selection ("yyyy/MM", longer dates are cut to their
 * month; an empty minimum means 1950/01, maximum means this month, selection means the maximum),
 * then call {@link #build()}. Each turn of a wheel reports the month as "yyyy/MM".
 */
public class ResumeSearcherYMTimeFilterView extends LinearLayout {
    private final DateWheels mWheels;
    private String mMinDateString;
    private String mMaxDateString;
    private String mSelectDateString;
    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public ResumeSearcherYMTimeFilterView(Context context) {
        this(context, null);
    }

    public ResumeSearcherYMTimeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mWheels = new DateWheels(this, false);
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
        int[] min = DateWheels.parse(mMinDateString, false);
        int[] max = DateWheels.parse(mMaxDateString, false);
        int[] today = DateWheels.today();
        mWheels.build(min == null ? new int[]{1950, 1, 1} : min, max == null ? new int[]{today[0], today[1], 1} : max,
                DateWheels.parse(mSelectDateString, false), new DateWheels.OnDateChanged() {
                    @Override
                    public void onDateChanged() {
                        if (mOnTimeInfoSelectListener != null) {
                            mOnTimeInfoSelectListener.onTimeInfoSelect(mWheels.format());
                        }
                    }
                });
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String timeString);
    }
}
