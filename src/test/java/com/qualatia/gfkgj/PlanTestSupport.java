package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ListView;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import server.GfkgjServer;
import server.RealNameCardHandlers;

import static org.robolectric.Shadows.shadowOf;

/** Plan-area helpers: a verified user with a session (the cache as a log-in leaves it), cards, lists, the calendar. */
final class PlanTestSupport {

    /**
     * The ID number is set before TestServer.loggedIn, so the stored user carries it.
     */
    static void loggedIn(GfkgjServer server, String phone) {
        GfkgjServer.User user = TestServer.user(phone, "李四", "1");
        user.idNo = "110101199003077777";
        TestServer.loggedIn(user);
    }

    /** A card of the user, as the card screens store it (cardType "0" credit, "1" savings). */
    static void addCard(String phone, String cardNo, String bankName, String cardType) {
        // resTel ties the card to the phone under which it is listed.
        RealNameCardHandlers.Card card = new RealNameCardHandlers.Card();
        card.cardNo = cardNo;
        card.bankName = bankName;
        card.resTel = phone;
        card.cardType = cardType;
        RealNameCardHandlers.cards(phone).add(card);
    }

    /** Shows the fragment in a plain host activity, as a tab or screen would. */
    static <F extends android.support.v4.app.Fragment> F host(F fragment) {
        android.support.v4.app.FragmentActivity activity =
                org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // commit alone is asynchronous. Executing the pending transactions now means the
        // fragment's view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** Takes the fragment out of its host, as leaving its screen does (its views are unbound). */
    static void leave(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentManager manager = fragment.getFragmentManager();
        // The removal runs at once, so the views are unbound before the caller goes on, for
        // example before replies arrive.
        manager.beginTransaction().remove(fragment).commit();
        manager.executePendingTransactions();
    }

    /** The row view of a list (laid out as the list would). */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on every call. The row is not
        // attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    static Intent nextStarted() {
        // The application's shadow records starts from any context, including fragments.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks a day in the calendar of the date dialog (what a tap on the day makes the calendar report). */
    static void pickDay(Dialog dialog, Calendar day) {
        // setDate does not call the date listener. So the listener is read from the calendar's
        // private delegate fields and called by hand, as a tap would call it. These field names
        // are framework internals.
        CalendarView calendar = find(dialog.getWindow().getDecorView(), CalendarView.class);
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        calendar.setDate(day.getTimeInMillis());
        // Calendar.MONTH is zero-based, which is the same form the listener takes.
        listener.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Depth-first search in child order, counting the root itself. Returns the first match, or
     * null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
