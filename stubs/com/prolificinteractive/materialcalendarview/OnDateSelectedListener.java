// Stand-in for material-calendarview 1.4.x (com.prolificinteractive, its aar needs support-v4 25, not r7): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.support.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
