package com.qualatia.gfkgj;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import server.GfkgjServer;

import static org.robolectric.Shadows.shadowOf;

/** The server replacement on a free port, with API pointed at it, and waits for the app's replies. */
public final class TestServer {

    private static GfkgjServer server;

    /** Called by every test before it starts: the server, and ButterKnife's click debounce switched back on. */
    public static synchronized GfkgjServer get() throws Exception {
        // the debounce is re-enabled by a posted task, which a test that ended before it ran leaves behind
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = GfkgjServer.start(0);
            System.setProperty("gfkgj.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The text of the latest toast (utilcode's ToastUtils shows its own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
