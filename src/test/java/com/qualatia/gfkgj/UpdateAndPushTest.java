/*
 * Tests MainActivity's update check and download, and the push message routing. The update test
 * gives the app a connected mobile network, starts MainActivity twice (only the second start asks
 * the server for version info), accepts the update, and follows the download through the progress
 * dialog, the install intent, the saved file and the finished notification. The push test logs in
 * and checks that the push client id was sent with the login, then feeds the push service two
 * messages and watches which main page is selected.
 */
package com.qualatia.gfkgj;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.service.PushIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37, the update check and download, and the push message that MainActivity handles. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {

    /**
     * Shared test server, used for the request log and for fetching the served file.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Finds a dialog that is still showing and whose message view holds exactly this text, or
     * returns null. Dialogs without that view are skipped.
     */
    private static Dialog shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(com.baidu.ocr.ui.R.id.message);
            if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void checkForAnUpdateAndDownloadIt() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000301");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The download runs only with an active connection, so a connected mobile network is set
        // before MainActivity starts.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        int before = server.requests.size();

        Robolectric.buildActivity(MainActivity.class).setup(); // the first start only remembers that it ran
        // A condition that is already true just idles the looper once, so that any request the
        // first start sent is logged.
        TestServer.waitFor(() -> true);
        assertFalse(TestServer.requestsSince(before).stream().anyMatch(r -> r.startsWith("versionInfo")));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second start checks the version, and the notice appears once the server's reply has
        // been handled.
        TestServer.waitFor(() -> shown("检测到最新版本V1.1") != null);
        Dialog notice = shown("检测到最新版本V1.1");
        assertEquals("立即更新", ((TextView) notice.findViewById(com.baidu.ocr.ui.R.id.btn_positive)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        notice.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();
        Intent[] install = new Intent[1];
        // Other activities may start before the install; each is taken off the queue until an
        // ACTION_VIEW intent arrives.
        TestServer.waitFor(() -> {
            Intent next = PlanTestSupport.nextStarted();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        // the progress dialog showed the download and closed for the install
        Dialog progress = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.baidu.dialog.newdialog.SoftDownloadDialog).findFirst().get();
        assertEquals("下载中100%", ((TextView) progress.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        assertFalse(progress.isShowing());
        // The expected path is external storage, then the gfkgj folder, then the versioned apk
        // name.
        File apk = new File(new File(Environment.getExternalStorageDirectory(), "gfkgj"), "gfkgj-1.1.apk");
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("file://" + apk, install[0].getData().toString());
        byte[] served = new URL(server.url() + "download/gfkgj-1.1.apk").openStream().readAllBytes();
        // The saved file's size must match the bytes the server serves at the same path.
        assertEquals(served.length, apk.length());

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is the download's, with its final text and a progress of
        // 100.
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void aPushMessageSelectsTheWealthTab() throws Exception {
        AccountTestSupport.addUser(server, "13400000302", "abc123");
        int before = server.requests.size();
        // The login request must carry the push client id as deviceToken.
        assertTrue(AccountTestSupport.loggedIn("13400000302", "abc123"));
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        assertTrue(TestServer.requestsSince(before).stream()
                .anyMatch(r -> r.startsWith("login ") && r.contains("deviceToken=" + clientId)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_page);
        assertEquals(0, pages.getCurrentItem());
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, PushIntentService.class);
        // A null result would mean the manifest does not declare the push service.
        assertTrue(app.getPackageManager().resolveService(service, 0) != null);
        receive(service, "XY");
        // A "XY" payload leaves the selected page at 0, while "CF" moves it to page 3.
        assertEquals(0, pages.getCurrentItem());
        receive(service, "CF");
        assertEquals(3, pages.getCurrentItem());
    }

    /** Hands the app's push service a transmitted message, as the Getui SDK does. */
    private static void receive(Intent service, String payload) {
        // The payload is sent as UTF-8 bytes inside a transmitted message under the service's
        // message extra. Building the service and running handleIntent processes it at once on the
        // calling thread.
        Intent message = new Intent(service).putExtra(GTIntentService.EXTRA_MESSAGE,
                new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        Robolectric.buildIntentService(PushIntentService.class, message).create().handleIntent();
    }
}
