// Replacement for NCalendar 5.x Miui9Calendar, written for this project (see BaseCalendar).
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A month/week calendar; starts showing this month. */
public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context) {
        super(context);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
