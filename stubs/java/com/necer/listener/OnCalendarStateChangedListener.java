// Replacement for NCalendar 5.x OnCalendarStateChangedListener, written for this project.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
