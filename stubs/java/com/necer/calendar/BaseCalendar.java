// Replacement for NCalendar 5.x (the calendar view behind Miui9Calendar/Miui10Calendar), written for this project over joda-time.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A month (or one week) of day cells, weeks starting on Sunday, under a header row with the shown year-month and
 * buttons for the previous/next page, and a row of weekday names. The cells are the CalendarAdapter's views.
 * Days outside the date interval can't be checked. A tap checks the day (CheckModel.SINGLE_DEFAULT_UNCHECKED)
 * and reports it; paging reports the new page with the checked day if it is on it.
 */
public class BaseCalendar extends LinearLayout {
    private final TextView mTitle;
    private final TextView mPrev;
    private final TextView mNext;
    private final LinearLayout mGrid;

    private CalendarAdapter mAdapter;
    private CheckModel mCheckModel = CheckModel.SINGLE_DEFAULT_UNCHECKED;
    private LocalDate mMinDate;
    private LocalDate mMaxDate;
    private final List<LocalDate> mSelected = new ArrayList<>();
    private CalendarState mState = CalendarState.MONTH;
    /** MONTH: the 1st of the shown month; WEEK: the Sunday of the shown week. */
    private LocalDate mPage;
    private OnCalendarChangedListener mChangedListener;
    private OnCalendarStateChangedListener mStateListener;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mPrev = text(context, "<");
        mTitle = text(context, "");
        mNext = text(context, ">");
        header.addView(mPrev, new LayoutParams(dp(48), dp(40)));
        header.addView(mTitle, new LayoutParams(0, dp(40), 1f));
        header.addView(mNext, new LayoutParams(dp(48), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Pages change only through these buttons. The library's Miui calendars page by swiping
        // their month and week pagers.
        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(-1);
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(1);
            }
        });

        LinearLayout weekdays = new LinearLayout(context);
        LocalDate sunday = new LocalDate(2023, 1, 1);
        for (int i = 0; i < 7; i++) {
            TextView name = text(context, sunday.plusDays(i).dayOfWeek().getAsShortText(Locale.getDefault()));
            name.setTextColor(Color.GRAY);
            weekdays.addView(name, new LayoutParams(0, dp(28), 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPage = new LocalDate().withDayOfMonth(1);
        render();
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        render();
    }

    public void setCheckMode(CheckModel checkModel) {
        mCheckModel = checkModel;
    }

    /** Only matters for a check mode that checks a day by itself; with SINGLE_DEFAULT_UNCHECKED nothing is checked before a tap. */
    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
    }

    /** First and last day that can be checked, "yyyy-MM-dd". */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        mMinDate = LocalDate.parse(startFormatDate);
        mMaxDate = LocalDate.parse(endFormatDate);
        LocalDate today = new LocalDate();
        LocalDate shown = today.isBefore(mMinDate) ? mMinDate : today.isAfter(mMaxDate) ? mMaxDate : today;
        mPage = pageOf(shown);
        render();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public CalendarState getCalendarState() {
        return mState;
    }

    /** Shows the week of the checked day (or today, or the 1st) of the shown month. */
    public void toWeek() {
        if (mState == CalendarState.WEEK) {
            return;
        }
        LocalDate day = mPage;
        if (!mSelected.isEmpty() && onPage(mSelected.get(0))) {
            day = mSelected.get(0);
        } else if (onPage(new LocalDate())) {
            day = new LocalDate();
        }
        // The switch is instant and happens only through toWeek/toMonth. The library's Miui
        // calendars animate the fold and also fold when the content under them is dragged.
        mState = CalendarState.WEEK;
        mPage = pageOf(day);
        render();
        if (mStateListener != null) {
            mStateListener.onCalendarStateChange(mState);
        }
    }

    /** Shows the month of the checked day (or of the shown week). */
    public void toMonth() {
        if (mState == CalendarState.MONTH) {
            return;
        }
        LocalDate day = !mSelected.isEmpty() && onPage(mSelected.get(0)) ? mSelected.get(0) : mPage.plusDays(3);
        mState = CalendarState.MONTH;
        mPage = pageOf(day);
        render();
        if (mStateListener != null) {
            mStateListener.onCalendarStateChange(mState);
        }
    }

    /** Binds every cell again (after the adapter's data changed). */
    public void notifyCalendar() {
        render();
    }

    private void page(int step) {
        LocalDate next = mState == CalendarState.MONTH ? mPage.plusMonths(step) : mPage.plusWeeks(step);
        if (!pageInInterval(next)) {
            return;
        }
        mPage = next;
        render();
        if (mChangedListener != null) {
            LocalDate shown = shownMonthDay();
            LocalDate checked = !mSelected.isEmpty() && onPage(mSelected.get(0)) ? mSelected.get(0) : null;
            mChangedListener.onCalendarChange(this, shown.getYear(), shown.getMonthOfYear(), checked, DateChangeBehavior.PAGE);
        }
    }

    private void onDayClick(LocalDate day) {
        if (!enabled(day)) {
            return;
        }
        mSelected.clear();
        mSelected.add(day);
        if (mState == CalendarState.MONTH && !inPageMonth(day)) {
            mPage = pageOf(day);
        }
        render();
        if (mChangedListener != null) {
            mChangedListener.onCalendarChange(this, day.getYear(), day.getMonthOfYear(), day, DateChangeBehavior.CLICK);
        }
    }

    private void render() {
        LocalDate shown = shownMonthDay();
        mTitle.setText(String.format(Locale.ROOT, "%d-%02d", shown.getYear(), shown.getMonthOfYear()));
        boolean hasPrev = pageInInterval(mState == CalendarState.MONTH ? mPage.minusMonths(1) : mPage.minusWeeks(1));
        boolean hasNext = pageInInterval(mState == CalendarState.MONTH ? mPage.plusMonths(1) : mPage.plusWeeks(1));
        mPrev.setEnabled(hasPrev);
        mPrev.setAlpha(hasPrev ? 1f : 0.3f);
        mNext.setEnabled(hasNext);
        mNext.setAlpha(hasNext ? 1f : 0.3f);
        mGrid.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        LocalDate start = firstCell();
        LocalDate end = lastCell();
        LocalDate today = new LocalDate();
        List<LocalDate> selected = new ArrayList<>(mSelected);
        for (LocalDate weekStart = start; !weekStart.isAfter(end); weekStart = weekStart.plusWeeks(1)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final LocalDate day = weekStart.plusDays(i);
                View cell = mAdapter.getCalendarItemView(getContext());
                cell.setAlpha(1f);
                if (!enabled(day)) {
                    mAdapter.onBindDisableDateView(cell, day);
                } else if (day.equals(today)) {
                    mAdapter.onBindToadyView(cell, day, selected);
                } else if (mState == CalendarState.WEEK || inPageMonth(day)) {
                    mAdapter.onBindCurrentMonthOrWeekView(cell, day, selected);
                } else {
                    mAdapter.onBindLastOrNextMonthView(cell, day, selected);
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(day);
                    }
                });
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            mGrid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private LocalDate pageOf(LocalDate day) {
        return mState == CalendarState.MONTH ? day.withDayOfMonth(1) : weekStart(day);
    }

    private static LocalDate weekStart(LocalDate day) {
        return day.minusDays(day.getDayOfWeek() % 7);
    }

    private LocalDate firstCell() {
        return mState == CalendarState.MONTH ? weekStart(mPage) : mPage;
    }

    private LocalDate lastCell() {
        return mState == CalendarState.MONTH ? weekStart(mPage.dayOfMonth().withMaximumValue()).plusDays(6) : mPage.plusDays(6);
    }

    /** The day whose year-month the page shows. */
    private LocalDate shownMonthDay() {
        return mState == CalendarState.MONTH ? mPage : mPage.plusDays(3);
    }

    private boolean onPage(LocalDate day) {
        return mState == CalendarState.MONTH ? inPageMonth(day) : !day.isBefore(mPage) && !day.isAfter(mPage.plusDays(6));
    }

    private boolean inPageMonth(LocalDate day) {
        return day.getYear() == mPage.getYear() && day.getMonthOfYear() == mPage.getMonthOfYear();
    }

    private boolean enabled(LocalDate day) {
        return (mMinDate == null || !day.isBefore(mMinDate)) && (mMaxDate == null || !day.isAfter(mMaxDate));
    }

    /** A page may be shown when some of its days lie in the interval. */
    private boolean pageInInterval(LocalDate page) {
        LocalDate first = page;
        LocalDate last = mState == CalendarState.MONTH ? page.dayOfMonth().withMaximumValue() : page.plusDays(6);
        return (mMinDate == null || !last.isBefore(mMinDate)) && (mMaxDate == null || !first.isAfter(mMaxDate));
    }

    private TextView text(Context context, String s) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
