package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.GfkgjServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab ("我") of the main screen, for a fresh user logged in through the log-in screen. */
final class MyTab {

    final MainActivity main;
    /** The root view of MyFragment (the main screen holds the views of all five tabs). */
    final View root;

    private MyTab(MainActivity main, View root) {
        this.main = main;
        this.root = root;
    }

    /** Logs the user in and opens the main screen; waits until the My tab has shown the USER_CENTER reply. */
    static MyTab open(GfkgjServer.User user) throws Exception {
        TestServer.get().users.put(user.phone, user);
        assertTrue(AccountTestSupport.loggedIn(user.phone, user.password));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView phone = (TextView) main.findViewById(R.id.tv_servicephone);
        TestServer.waitFor(() -> phone.getText().length() > 0);
        View view = phone;
        while (view.findViewById(R.id.commonTitle) == null) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        while (nextStarted() != null) {
            // screens started before the tab is used
        }
        return new MyTab(main, view);
    }

    static GfkgjServer.User user(String phone) {
        GfkgjServer.User user = new GfkgjServer.User();
        user.phone = phone;
        user.password = "abc123";
        return user;
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the tab and returns the intent of the screen it started (null: none). */
    Intent click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
