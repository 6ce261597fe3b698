/*
 * Creates two or three NumberPickers in a horizontal LinearLayout and keeps their ranges
 * consistent with a [min, max] date. build fixes the range, clamps the selection and sets the year
 * wheel. updateMonthAndDay then narrows the month and day wheels for the current year and month,
 * and while listeners are attached every turn of any wheel reruns it before telling OnDateChanged.
 * The static helpers parse, compare, today and daysOf all work on int[]{year, month 1-12, day}
 * arrays that the filter views also use.
 */
package cn.stzp.framework.widget.picker.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and (optionally) day wheels kept inside a [min, max] date range: each wheel only
 * offers the values that stay in range for the wheels before it. Dates are int[]{year, month 1-12,
 * day}. Used by the date filter views.
 */
final class DateWheels implements NumberPicker.OnValueChangeListener {
    interface OnDateChanged {
        void onDateChanged();
    }

    final NumberPicker mYear;
    final NumberPicker mMonth;
    final NumberPicker mDay;
    private int[] mMin;
    private int[] mMax;
    private OnDateChanged mOnDateChanged;

    DateWheels(LinearLayout parent, boolean withDay) {
        Context context = parent.getContext();
        mYear = addWheel(parent, context);
        mMonth = addWheel(parent, context);
        mDay = withDay ? addWheel(parent, context) : null;
    }

    private static NumberPicker addWheel(LinearLayout parent, Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits so months and days read "03" and "05"; four-digit years are
                // unchanged.
                return String.format(Locale.US, "%02d", value);
            }
        });
        // Zero width with weight 1 makes the wheels share the parent's width equally.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Applies the range and the selection (clamped into the range); listens again for turns. */
    void build(int[] min, int[] max, int[] select, OnDateChanged onDateChanged) {
        mMin = min;
        // A max before min collapses the range to the single date min.
        mMax = compare(max, min) < 0 ? min : max;
        mOnDateChanged = onDateChanged;
        // No selection means max. A selection outside the range is clamped to the nearer end.
        int[] value = select == null ? mMax : select;
        if (compare(value, mMin) < 0) {
            value = mMin;
        } else if (compare(value, mMax) > 0) {
            value = mMax;
        }
        mYear.setMinValue(mMin[0]);
        mYear.setMaxValue(mMax[0]);
        mYear.setValue(value[0]);
        updateMonthAndDay(value[1], value[2]);
        mYear.setOnValueChangedListener(this);
        mMonth.setOnValueChangedListener(this);
        if (mDay != null) {
            mDay.setOnValueChangedListener(this);
        }
    }

    void removeListeners() {
        mYear.setOnValueChangedListener(null);
        mMonth.setOnValueChangedListener(null);
        if (mDay != null) {
            mDay.setOnValueChangedListener(null);
        }
    }

    private void updateMonthAndDay(int month, int day) {
        int year = mYear.getValue();
        // Month and day bounds are narrowed only at the boundary year and month. Example: with min
        // 2020/05/10 and max 2024/03/05, months run 5-12 in 2020 and days run 10-31 in May 2020.
        // In 2024 months run 1-3, and every other month uses its full length.
        int monthLow = year == mMin[0] ? mMin[1] : 1;
        int monthHigh = year == mMax[0] ? mMax[1] : 12;
        setRange(mMonth, monthLow, monthHigh, month);
        if (mDay == null) {
            return;
        }
        // The month is read back after clamping, so the day range uses the month actually shown.
        int m = mMonth.getValue();
        int dayLow = year == mMin[0] && m == mMin[1] ? mMin[2] : 1;
        int dayHigh = year == mMax[0] && m == mMax[1] ? mMax[2] : daysOf(year, m);
        setRange(mDay, dayLow, dayHigh, day);
    }

    private static void setRange(NumberPicker picker, int low, int high, int value) {
        picker.setMinValue(low);
        picker.setMaxValue(high);
        // Keeps the previous value where it still fits, otherwise the nearest bound.
        picker.setValue(Math.max(low, Math.min(high, value)));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The current month and day are passed in so they survive a year or month change where
        // still allowed. For example, day 31 becomes 30 when the month moves to April.
        updateMonthAndDay(mMonth.getValue(), mDay == null ? 1 : mDay.getValue());
        if (mOnDateChanged != null) {
            mOnDateChanged.onDateChanged();
        }
    }

    int[] value() {
        return new int[]{mYear.getValue(), mMonth.getValue(), mDay == null ? 1 : mDay.getValue()};
    }

    /** "2024/03/05" (with day) or "2024/03". */
    String format() {
        int[] v = value();
        return mDay == null ? String.format(Locale.US, "%04d/%02d", v[0], v[1])
                : String.format(Locale.US, "%04d/%02d/%02d", v[0], v[1], v[2]);
    }

    /** Reads the leading year, month and day numbers of e.g. "2024/03/05 10:30"; null if absent. */
    static int[] parse(String text, boolean withDay) {
        if (text == null) {
            return null;
        }
        // Splitting on runs of non-digits keeps only the numbers: "2024/03/05 10:30" gives 2024,
        // 03, 05, 10, 30, and only the first two or three are used. Text that starts with a
        // non-digit yields an empty first part and is rejected.
        String[] parts = text.trim().split("[^0-9]+");
        int need = withDay ? 3 : 2;
        if (parts.length < need || parts[0].isEmpty()) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = withDay ? Integer.parseInt(parts[2]) : 1;
            // Rejects impossible dates, e.g. 2023/02/29, since February 2023 has 28 days. Without
            // a day wheel the day is fixed at 1.
            if (month < 1 || month > 12 || day < 1 || day > daysOf(year, month)) {
                return null;
            }
            return new int[]{year, month, day};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int[] today() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added to match the 1-12 months used here.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    static int compare(int[] a, int[] b) {
        // Packs each date into one number, e.g. 2024/03/05 becomes 20240305. This orders dates
        // correctly because month and day stay below 100.
        return Integer.compare(a[0] * 10000 + a[1] * 100 + a[2], b[0] * 10000 + b[1] * 100 + b[2]);
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time fields, so only the given year and month decide
        // the month length.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
