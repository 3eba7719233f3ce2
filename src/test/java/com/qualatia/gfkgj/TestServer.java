package com.qualatia.gfkgj;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import server.GfkgjServer;

import static org.robolectric.Shadows.shadowOf;

/** The server replacement on a free port, with API pointed at it, and waits for the app's replies. */
public final class TestServer {

    /**
     * One server for every test in the JVM, started by the first get.
     */
    private static GfkgjServer server;

    /** Called by every test before it starts: the server, and ButterKnife's click debounce switched back on. */
    public static synchronized GfkgjServer get() throws Exception {
        // the debounce is re-enabled by a posted task, which a test that ended before it ran leaves behind
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            // Port 0 takes a free port, and the property is set only once, so every later test
            // reuses the same URL.
            server = GfkgjServer.start(0);
            System.setProperty("gfkgj.server", server.url());
        }
        return server;
    }

    /** Stores the user (password abc123 unless set) with a session, and the cache as the app's log-in leaves it. */
    public static GfkgjServer.User loggedIn(GfkgjServer.User user) {
        if (user.password == null) {
            user.password = "abc123";
        }
        server.users.put(user.phone, user);
        // For example, "s-13400000001" for phone 13400000001; the server maps it back to the
        // phone.
        String sessionId = "s-" + user.phone;
        server.sessions.put(sessionId, user.phone);
        CacheManage cache = CacheManage.getInstance();
        cache.saveCache("session_id", sessionId);
        cache.saveCache("relauth_flag", user.relAuthFlag);
        cache.saveCache("user_name", user.name);
        cache.saveCache("phone_number", user.phone);
        cache.saveCache("idcard", user.idNo);
        cache.saveCache("service_phone", GfkgjServer.SERVICE_PHONE);
        cache.saveCache("islogin", "0");
        cache.saveCache("email", user.email);
        cache.saveCache("headUrl", user.headUrl);
        return user;
    }

    /** A user with this phone, name and real-name flag. */
    public static GfkgjServer.User user(String phone, String name, String relAuthFlag) {
        GfkgjServer.User user = new GfkgjServer.User();
        user.phone = phone;
        user.name = name;
        user.relAuthFlag = relAuthFlag;
        return user;
    }

    /** The requests the server received since the first `before` (a snapshot: the server goes on adding). */
    public static List<String> requestsSince(int before) {
        // A copy is taken first so the view does not change as requests arrive. A `before` larger
        // than the current size throws.
        List<String> all = new ArrayList<>(server.requests);
        return all.subList(before, all.size());
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after ten seconds. The condition is checked after each idle, so one that
        // already holds returns on the first pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Lets the HTTP threads deliver their replies between idles.
            Thread.sleep(20);
        }
    }

    /** Waits until every request the app sent has its reply on the main looper, then runs them there. */
    public static void allReplied() throws Exception {
        OkHttpClient client = ReflectionHelpers.callStaticMethod(OkHttpUtils.class, "getClient");
        // Zero running calls means every reply has been posted, and the idle below then runs the
        // posted callbacks.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (utilcode's ToastUtils shows its own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast made from plain text has its text here. Otherwise the message is read from the
        // toast's own view.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
