/*
 * Shows a dialog holding a month calendar, and each tap on a date stores that day in two formats
 * and shows the locale-formatted one in the dialog's text view. When the fragment is destroyed,
 * the yyyy-MM-dd form goes to the host activity together with a type code worked out from the
 * dialog title. The host must implement CalendarListener, which onAttach enforces. The title is
 * read from the "title" argument in onCreateDialog.
 */
package com.qualatia.gfkgj.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualatia.gfkgj.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

//自定义Dialog，选择日期
public class SimpleCalendarDialogFragment extends AppCompatDialogFragment implements OnDateSelectedListener {
    /**
     * Uses the device's default locale and default date style, and is used only for the text shown
     * inside the dialog.
     */
    private static final DateFormat FORMATTER=SimpleDateFormat.getDateInstance();
    private TextView textView;
    private String choose_date;
    /**
     * Stays null until a date is tapped, so null is what onDestroy passes to the host when nothing
     * was picked.
     */
    private String backdate;
    private String title;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host that lacks the interface fail at attach time rather than
            // when the date is delivered.
            myDialogFragment_Listener = (CalendarListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementon MyDialogFragment_Listener");
        }
    }

    /**
     * Parses a yyyy-MM-dd string into epoch milliseconds in the default time zone. Unparseable or
     * null input is logged and returns 0, so 0 can't be told apart from a real result.
     */
    public long date2TimeStamp(String date_str){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.parse(date_str).getTime();
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        LayoutInflater inflater= getActivity().getLayoutInflater();
        // Falls back to an empty string when the argument is missing. The title also decides the
        // type code in onDestroy.
        title=getArguments().getString("title","");
        View view=inflater.inflate(R.layout.dialog_basic, null);
        textView=(TextView) view. findViewById(R.id.textView);
        MaterialCalendarView widget = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        //设置回掉方法
        widget.setOnDateChangedListener(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Log.e("zz",date.getDate()+"");
        choose_date=FORMATTER.format(date.getDate());
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Only this yyyy-MM-dd form reaches the host; choose_date is for display only.
        backdate=sdf.format(date.getDate());
        Log.e("aaa",backdate);
        textView.setText(choose_date);
    }

    @Override
    public void onDestroy() {  //当销毁时，传递选择的日期到activity并显示
        super.onDestroy();
        if (myDialogFragment_Listener!=null) {
            int backType;
            // Gives type 1 only when the title equals this exact text; any other title, including
            // the empty default, gives 2.
            if ("请选择还款开始日期".equals(title)) {
                backType=1;
            }else {
                backType=2;
            }
            myDialogFragment_Listener.getDataFrom_DialogFragment(backdate,backType);
        }
    }

    private CalendarListener myDialogFragment_Listener;
    public interface CalendarListener {
        void getDataFrom_DialogFragment(String date,int type);
    }
}
