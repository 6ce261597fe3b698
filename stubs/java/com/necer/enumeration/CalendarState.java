// Replacement for NCalendar 5.x CalendarState, written for this project.
package com.necer.enumeration;

/** The calendar shows a whole month or one week. */
public enum CalendarState {
    MONTH, WEEK
}
