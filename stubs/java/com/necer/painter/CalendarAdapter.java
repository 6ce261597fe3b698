// Replacement for NCalendar 5.x CalendarAdapter, written for this project: makes and fills the day cells.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * One view per day cell (getCalendarItemView), filled by the hook that fits the day: outside the date interval
 * onBindDisableDateView, today onBindToadyView, days of the shown month (or week) onBindCurrentMonthOrWeekView,
 * days of the neighbouring months in the month grid onBindLastOrNextMonthView. selectList holds the checked days.
 */
public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectList);

    /** A day that cannot be picked: drawn faded. */
    public void onBindDisableDateView(View view, LocalDate localDate) {
        view.setAlpha(0.5f);
    }
}
