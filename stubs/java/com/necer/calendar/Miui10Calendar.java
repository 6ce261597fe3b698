// Replacement for NCalendar 5.x Miui10Calendar, written for this project (see BaseCalendar).
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A month/week calendar; starts showing this month. */
public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context) {
        super(context);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
