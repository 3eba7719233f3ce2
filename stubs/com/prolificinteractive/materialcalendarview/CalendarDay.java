// Stand-in for material-calendarview 1.4.x (com.prolificinteractive, its aar needs support-v4 25, not r7): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/** One day of the calendar (month counted from 0, as in java.util.Calendar). */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** the start of this day in the default time zone */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
