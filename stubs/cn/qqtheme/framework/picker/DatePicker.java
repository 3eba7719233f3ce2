// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/** A dialog with a year wheel and a month wheel inside a date range; "确定" hands the pick to the listener. */
public class DatePicker {
    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    private int selectedYear;
    private int selectedMonth;
    private OnYearMonthPickListener listener;

    /** mode: this app only picks a year and a month ({@link #YEAR_MONTH}). */
    public DatePicker(Activity activity, int mode) {
        // mode is ignored, and a year wheel and a month wheel always appear, whereas
        // AndroidPicker's DatePicker chooses its wheels by mode.
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker yearWheel = new NumberPicker(activity);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setWrapSelectorWheel(false);
        yearWheel.setValue(selectedYear);
        final NumberPicker monthWheel = new NumberPicker(activity);
        monthWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
        setMonthRange(monthWheel, yearWheel.getValue());
        monthWheel.setValue(selectedMonth);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMonthRange(monthWheel, newVal);
            }
        });

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearWheel);
        wheels.addView(label("年"));
        wheels.addView(monthWheel);
        wheels.addView(label("月"));

        final Dialog dialog = new Dialog(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectedYear = yearWheel.getValue();
                selectedMonth = monthWheel.getValue();
                if (listener != null) {
                    listener.onDatePicked(String.valueOf(selectedYear), twoDigits(selectedMonth));
                }
            }
        });
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(buttons);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** the months of a year that lie inside the range */
    private void setMonthRange(NumberPicker monthWheel, int year) {
        monthWheel.setMinValue(year == startYear ? startMonth : 1);
        monthWheel.setMaxValue(year == endYear ? endMonth : 12);
    }

    private TextView label(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        return label;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
