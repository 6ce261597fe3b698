/*
 * Hour and minute picker on top of WheelDialog: onCreateWheels builds two zero-padded NumberPicker
 * wheels side by side, setUiBeforShow parses the selection string through build and sets the
 * wheels from it, and onConfirm reports the wheel values as "HH:mm". setUiBeforShow needs the
 * wheels from onCreateWheels to exist already.
 */
package cn.stzp.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with hour and minute wheels. The selection is "HH:mm" (empty or unreadable: the
 * current time); confirm reports the time as "HH:mm".
 */
public class AppHourMinuteTimeWheelPickerDialog extends WheelDialog<AppHourMinuteTimeWheelPickerDialog> {
    private String mSelectDateString;
    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;
    private NumberPicker mHour;
    private NumberPicker mMinute;
    private int mSelectHour;
    private int mSelectMinute;

    public AppHourMinuteTimeWheelPickerDialog(Context context) {
        super(context);
    }

    public void setSelectDateString(String selectDateString) {
        mSelectDateString = selectDateString;
    }

    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    /** Reads the selection string; the wheels show it when the dialog opens. */
    public void build() {
        // Starts from the current time, so null, a bad format such as "9-30" or an out-of-range
        // "25:10" all leave the wheels at now.
        Calendar now = Calendar.getInstance();
        mSelectHour = now.get(Calendar.HOUR_OF_DAY);
        mSelectMinute = now.get(Calendar.MINUTE);
        if (mSelectDateString != null) {
            // Trimming around the split allows spaces, e.g. " 08 : 05 " gives hour 8, minute 5,
            // while "08:05:00" has three parts and is ignored.
            String[] parts = mSelectDateString.trim().split(":");
            try {
                if (parts.length == 2) {
                    int hour = Integer.parseInt(parts[0].trim());
                    int minute = Integer.parseInt(parts[1].trim());
                    if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                        mSelectHour = hour;
                        mSelectMinute = minute;
                    }
                }
            } catch (NumberFormatException e) {
                // keeps the current time
            }
        }
    }

    @Override
    View onCreateWheels(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mHour = wheel(context, layout, 23);
        mMinute = wheel(context, layout, 59);
        return layout;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps the digits ASCII whatever the device locale; 7 shows as 07.
                return String.format(Locale.US, "%02d", value);
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        build();
        mHour.setValue(mSelectHour);
        mMinute.setValue(mSelectMinute);
    }

    @Override
    void onConfirm() {
        if (mOnTimeInfoSelectListener != null) {
            // Reads the wheels, not mSelectHour and mSelectMinute, so the reported time is what
            // the user scrolled to.
            mOnTimeInfoSelectListener.onTimeInfoSelect(
                    String.format(Locale.US, "%02d:%02d", mHour.getValue(), mMinute.getValue()));
        }
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String timeString);
    }
}
