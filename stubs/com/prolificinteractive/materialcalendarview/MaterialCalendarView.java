// Stand-in for material-calendarview 1.4.x (com.prolificinteractive, its aar needs support-v4 25, not r7): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

/** A month calendar (the framework's CalendarView) that tells its listener the day the user picks. */
public class MaterialCalendarView extends FrameLayout {
    private final CalendarView calendarView;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.onDateSelected(MaterialCalendarView.this, new CalendarDay(year, month, dayOfMonth), true);
                }
            }
        });
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
