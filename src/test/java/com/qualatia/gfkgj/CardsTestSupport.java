package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the real-name and card tests: a logged-in user, typing, pop-ups, list rows, the next screen. */
final class CardsTestSupport {

    /** Stores a user (with the name and ID number it verified, or none) and logs it in through the log-in screen. */
    static GfkgjServer.User loggedInUser(GfkgjServer server, String phone, String name, String idNo, String relAuthFlag)
            throws Exception {
        // The same password, "abc123", is used both to store the user and to log in.
        GfkgjServer.User user = AccountTestSupport.addUser(server, phone, "abc123");
        user.name = name;
        user.idNo = idNo;
        user.relAuthFlag = relAuthFlag;
        assertTrue(AccountTestSupport.loggedIn(phone, "abc123"));
        // Screens and toasts left by the log-in are cleared, so next() and the toast waits see
        // only the test's own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        return user;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper run (ButterKnife's debounce lets the next click through only after that). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for a toast; returns its text. */
    static String clickForToast(View root, int id) throws Exception {
        // Reset first, so an older toast is never returned.
        ShadowToast.reset();
        root.findViewById(id).performClick();
        TestServer.waitFor(() -> TestServer.latestToast() != null);
        return TestServer.latestToast();
    }

    /** Picks the row of that text in the latest pop-up list (the bank pop-up). */
    static void pickInPopup(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals against the string, so the adapter's items must be
            // those exact strings.
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                // The looper is run so the pick is handled before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The test fails if the pop-up has no such row.
        throw new AssertionError("no " + item + " in the pop-up");
    }

    /** The row view at that position of a RecyclerView (laid out first). */
    static View row(RecyclerView list, int position) {
        // The list is laid out 1080 wide and at most 4000 tall; a row below that has no view
        // holder, and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Requests the next server SMS code sent to that phone for that type. */
    static String smsCode(GfkgjServer server, String phone, String smsType) {
        // Reads the code the server stored under "phone/type", e.g. "13700001322/5"; it fails if
        // none was sent yet.
        String code = server.smsCodes.get(phone + "/" + smsType);
        assertTrue("no SMS code for " + phone, code != null);
        return code;
    }

    /** The next screen the app started; asserts its class and starts it. */
    static <T extends Activity> T next(Class<T> screen) {
        // Takes the intent off the queue, so a second call sees the screen after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent nextIntent() {
        // Null when no screen was started; it also takes the intent off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
