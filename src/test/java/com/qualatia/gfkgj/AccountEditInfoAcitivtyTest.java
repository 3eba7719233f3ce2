/*
 * Robolectric tests of the account details screen, reached from the My tab, against the test
 * server. They cover uploading an avatar through the camera screen, an upload after the session
 * has expired, and leaving the app. open and takePhoto drive the screens in order, and each step
 * waits on the server or idles the main looper before checking results. Each test uses its own
 * phone number, so users and sessions on the server stay apart.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.newActivity.AccountEditInfoAcitivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.GfkgjServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountEditInfoAcitivtyTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** From the My tab's account row to the account details screen. */
    private static AccountEditInfoAcitivty open(MyTab tab) {
        // The row click must start the details screen; building the screen from that same intent
        // keeps any extras the My tab put in it.
        Intent intent = tab.click(R.id.rl_account_info);
        assertEquals(AccountEditInfoAcitivty.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AccountEditInfoAcitivty.class, intent).setup().get();
    }

    /** Taps the avatar row, lets the camera take its picture and hands the result back; returns the picture. */
    private static File takePhoto(AccountEditInfoAcitivty account) {
        account.findViewById(R.id.my_rl_bank).performClick();
        // The click's work is posted, so the main looper is idled before the camera request is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), request.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        // Under the test the camera screen finishes by itself with RESULT_OK. Its result intent is
        // then delivered to the account screen and also names the saved picture file.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(account).receiveResult(request.intent, Activity.RESULT_OK, result);
        return new File(result.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
    }

    @Test
    public void uploadAnAvatar() throws Exception {
        GfkgjServer.User user = MyTab.user("13300000010");
        user.name = "赵六";
        user.email = "zhaoliu@example.com";
        MyTab tab = MyTab.open(user);
        AccountEditInfoAcitivty account = open(tab);
        assertEquals("帐户详情", ((TextView) account.findViewById(R.id.common_title_title)).getText().toString());
        assertEquals("赵六", ((TextView) account.findViewById(R.id.tv_nicename)).getText().toString());
        assertEquals("未认证", ((TextView) account.findViewById(R.id.tv_identfy)).getText().toString());
        assertEquals("zhaoliu@example.com", ((TextView) account.findViewById(R.id.tv_emial)).getText().toString());

        // Clearing the toasts makes the wait below see only the toast from this upload.
        ShadowToast.reset();
        File photo = takePhoto(account);
        TestServer.waitFor(() -> TestServer.latestToast() != null);

        assertEquals("上传成功！", TestServer.latestToast());
        String headUrl = server.users.get("13300000010").headUrl;
        // The stored address lies under the server's files/ path, and the local cache holds the
        // same address.
        assertTrue(headUrl, headUrl.startsWith(server.url() + "files/"));
        assertEquals(headUrl, CacheManage.getInstance().getCache("headUrl"));
        // The server serves the uploaded picture back at that address.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(headUrl));
        // The next log-in brings it back.
        assertTrue(AccountTestSupport.loggedIn("13300000010", "abc123"));
        assertEquals(headUrl, CacheManage.getInstance().getCache("headUrl"));
    }

    @Test
    public void anExpiredSessionKeepsTheOldAvatar() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000011"));
        AccountEditInfoAcitivty account = open(tab);
        // Dropping the session on the server makes the app's next requests meet an expired session
        // while the app still holds the id.
        server.sessions.remove(CacheManage.getInstance().getCache("session_id").toString());
        int before = server.requests.size();

        ShadowToast.reset();
        takePhoto(account);
        // The second of the two new requests must be addHeadUrl. Idling afterwards runs the app's
        // handling of its answer before the checks.
        TestServer.waitFor(() -> server.requests.size() == before + 2 && server.requests.get(before + 1).startsWith("addHeadUrl "));
        shadowOf(Looper.getMainLooper()).idle();

        // No toast appears, and the avatar address stays empty both on the server and in the
        // cache.
        assertNull(TestServer.latestToast());
        assertEquals("", server.users.get("13300000011").headUrl);
        assertEquals("", CacheManage.getInstance().getCache("headUrl"));
    }

    @Test
    public void exitTheApp() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000012"));
        AccountEditInfoAcitivty account = open(tab);
        // Read before exiting, to show afterwards that exiting keeps the stored session.
        String session = CacheManage.getInstance().getCache("session_id").toString();

        account.findViewById(R.id.tv_app_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's message and button ids come from the OCR library's R class.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定退出？", ((TextView) confirm.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        confirm.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming finishes both the details screen and the main screen behind the My tab.
        assertTrue(account.isFinishing());
        assertTrue(tab.main.isFinishing());
        // The log-in is kept.
        assertEquals(session, CacheManage.getInstance().getCache("session_id"));
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response in 8 KB chunks. read returns -1 at the end of the stream, which
        // stops the loop, and the stream is closed on leaving the try.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
