package com.qualatia.gfkgj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.EarningsHandlers;
import server.GfkgjServer;

import static org.robolectric.Shadows.shadowOf;

/** For the earnings tests: a logged-in, real-name user of one's own with earnings data, the wealth tab, list rows. */
final class EarningsTestSupport {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** A new real-name user, logged in as a log-in leaves the cache; returns the server's earnings data to seed. */
    static EarningsHandlers loggedIn(String phone, String name) throws Exception {
        GfkgjServer server = TestServer.get();
        TestServer.loggedIn(TestServer.user(phone, name, "1"));
        return EarningsHandlers.of(server);
    }

    /** A user registered with referrer refTel. */
    static GfkgjServer.User merchant(String phone, String name, String refTel, String relAuthFlag) throws Exception {
        GfkgjServer.User user = new GfkgjServer.User();
        user.phone = phone;
        user.password = "abc123";
        user.name = name;
        user.refTel = refTel;
        user.relAuthFlag = relAuthFlag;
        TestServer.get().users.put(phone, user);
        return user;
    }

    /** Opens the main screen, goes to the wealth tab and taps the row; returns the screen it opened, started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromWealthTab(int rowId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_bottom_layout);
        // Child 3 of the bottom bar is the wealth tab. Idling lets its page set up before the row
        // is tapped.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so the empty loop drains the queue and
        // the row tap's intent is the next one read.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget what the main screen started itself
        }
        main.findViewById(rowId).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The unchecked cast holds only if the caller's T matches the started class; otherwise the
        // caller gets a ClassCastException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app started last, started with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started.
        if (intent == null) {
            return null;
        }
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the calendar at the title's right and picks the month (the month back months before this one). */
    static void pickMonth(Activity screen, int back) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthsBack(back));
        screen.findViewById(R.id.common_title_right).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button ok = null;
        // Depth-first order puts the year wheel first and the month wheel second. A dialog without
        // a "确定" button leaves ok null.
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                ok = (Button) v;
            }
        }
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        // Calendar months start at 0 and the wheel at 1, so month 2 is set as 3.
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        ok.performClick();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The rows of a list that hold a view with the given id, laid out. */
    static List<View> rows(RecyclerView list, int idInRow) {
        // Pending adapter updates run first. The exact 1080 × 20000 size makes the list lay out
        // every row at once, not only a screen's worth.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding idInRow count, so headers and other kinds of row are left out.
            if (list.getChildAt(i).findViewById(idInRow) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The middle (15th, noon) of the month that lies back months before this one. */
    static long monthsBack(int back) {
        Calendar c = Calendar.getInstance();
        // Day 15 is set before the months are subtracted, so the result never needs a day the
        // target month lacks. Going back from the 31st into a 30-day month still gives the 15th at
        // 12:00.
        c.set(Calendar.DAY_OF_MONTH, 15);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.add(Calendar.MONTH, -back);
        return c.getTimeInMillis();
    }

    /** A time in this month, before now. */
    static long thisMonth() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Halfway between the month's start and now: on day 11 at 00:00 it gives day 6 at 00:00,
        // and on day 1 at midnight it is now itself.
        return c.getTimeInMillis() + (now - c.getTimeInMillis()) / 2;
    }
}
