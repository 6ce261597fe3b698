/*
 * Hosts a ResumeSearcherYMDTimeFilterView inside the WheelDialog bar and passes it the min, max
 * and selected date strings. The wheels are rebuilt on each show, so strings set between shows
 * take effect. On confirm it reads the date the wheels show and reports it both as numbers and as
 * text.
 */
package cn.stzp.framework.widget.picker;

import android.content.Context;
import android.view.View;

import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;

/**
 * Bottom dialog with year / month / day wheels inside [min, max] ("yyyy/MM/dd", a time after the
 * date is ignored). Confirm reports year, month (0-11, as {@link java.util.Calendar#MONTH}), day
 * and the date as "yyyy/MM/dd".
 */
public class AppYMDTimeWheelPickerDialog extends WheelDialog<AppYMDTimeWheelPickerDialog> {
    private ResumeSearcherYMDTimeFilterView mWheels;
    private String mMinDateString;
    private String mMaxDateString;
    private String mSelectDateString;
    private OnTimeInfoSelectListener1 mOnTimeInfoSelectListener1;

    public AppYMDTimeWheelPickerDialog(Context context) {
        super(context);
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

    public void setOnTimeInfoSelectListener1(OnTimeInfoSelectListener1 onTimeInfoSelectListener1) {
        mOnTimeInfoSelectListener1 = onTimeInfoSelectListener1;
    }

    @Override
    View onCreateWheels(Context context) {
        mWheels = new ResumeSearcherYMDTimeFilterView(context);
        return mWheels;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mWheels.setMinDateString(mMinDateString);
        mWheels.setMaxDateString(mMaxDateString);
        mWheels.setSelectDateString(mSelectDateString);
        // build must come after all three strings are set, because it parses them and reapplies
        // the range and selection.
        mWheels.build();
    }

    @Override
    void onConfirm() {
        if (mOnTimeInfoSelectListener1 != null) {
            int[] date = mWheels.getSelectDate();
            // The wheels give month 1-12, and subtracting 1 gives the Calendar-style month. For
            // example, 2024/03/05 is reported as year 2024, month 2, day 5 and "2024/03/05".
            mOnTimeInfoSelectListener1.onTimeInfoSelect(date[0], date[1] - 1, date[2], mWheels.getSelectDateString());
        }
    }

    public interface OnTimeInfoSelectListener1 {
        void onTimeInfoSelect(int year, int month, int day, String ymd);
    }
}
