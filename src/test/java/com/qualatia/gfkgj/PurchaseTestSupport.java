package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the purchase, invitation and upgrade tests (phones 1360000xxxx). */
final class PurchaseTestSupport {

    /** A stored user with a session, and the cache as a log-in of that user leaves it. */
    static GfkgjServer.User loggedIn(GfkgjServer server, String phone, String email, String level) {
        // Email and level are set before TestServer.loggedIn stores the user.
        GfkgjServer.User user = TestServer.user(phone, "李明华", "1");
        user.email = email;
        user.level = level;
        return TestServer.loggedIn(user);
    }

    /** The next started activity, which must be of the given class. */
    static Intent started(Class<?> cls) {
        // Idling first lets starts that were posted to the looper happen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row view of a RecyclerView at an adapter position (after a layout pass). */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates holders only for rows that fit the laid-out area. An exact 1080 by
        // 10000 size leaves room for many rows. A position beyond what fits has no holder and
        // fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Waits until the screen's progress dialog (shown for a request) is gone again. */
    static void waitForReply() throws Exception {
        TestServer.waitFor(() -> {
            // Stays false while no dialog has been shown yet.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing();
        });
    }

    /** Clicks, then lets ButterKnife's click debounce pass. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
