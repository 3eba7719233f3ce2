package com.qualatia.gfkgj;

import android.content.Intent;
import android.widget.EditText;

import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.GfkgjServer;

import static org.robolectric.Shadows.shadowOf;

/** Account helpers for the tests: a fresh stored user, and a log-in through the real log-in screen. */
final class AccountTestSupport {

    /**
     * Users are keyed by phone, so this replaces any earlier user with the same number. All other
     * fields keep their defaults.
     */
    static GfkgjServer.User addUser(GfkgjServer server, String phone, String password) {
        GfkgjServer.User user = new GfkgjServer.User();
        user.phone = phone;
        user.password = password;
        server.users.put(phone, user);
        return user;
    }

    /** Logs in on LoginActivity; returns the class name of the screen it opened, or null (then a toast says why). */
    static String logIn(String phone, String password) throws Exception {
        // Each call builds a new log-in screen, so no state carries over from an earlier one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // screens the test started earlier and never opened would read as the log-in's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The reset stops a toast from an earlier step being taken as this log-in's answer.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.login_et_user)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // The wait ends as soon as either a screen was started or a toast appeared.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * This is true only when the log-in opened MainActivity. Any other screen, or a toast, counts
     * as false.
     */
    static boolean loggedIn(String phone, String password) throws Exception {
        return MainActivity.class.getName().equals(logIn(phone, password));
    }
}
