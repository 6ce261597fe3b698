// Replacement for NCalendar 5.x DateChangeBehavior, written for this project.
package com.necer.enumeration;

/** Why onCalendarChange was called: a day was tapped, or another month/week was paged to. */
public enum DateChangeBehavior {
    CLICK, PAGE
}
