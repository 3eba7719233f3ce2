package com.qualatia.gfkgj;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.MainSkipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The cache as a log-in of the seeded user leaves it, with the given session id and real-name flag. */
    private void loggedIn(String sessionId, String relAuthFlag) {
        CacheManage cache = CacheManage.getInstance();
        cache.saveCache("session_id", sessionId);
        cache.saveCache("relauth_flag", relAuthFlag);
        cache.saveCache("user_name", "张三");
        cache.saveCache("phone_number", "13800000000");
        cache.saveCache("idcard", "");
        cache.saveCache("service_phone", GfkgjServer.SERVICE_PHONE);
        cache.saveCache("islogin", "0");
        cache.saveCache("email", "");
        cache.saveCache("headUrl", "");
    }

    @Test
    public void fiveTabsAndTheRealNameGateOnTheWealthTab() throws Exception {
        GfkgjServer.User user = new GfkgjServer.User();
        user.phone = "13900000001";
        user.password = "abc123";
        server.users.put("13900000001", user);
        server.sessions.put("main-session", "13900000001");
        loggedIn("main-session", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_bottom_layout);
        assertEquals(5, tabs.getChildCount());

        tabs.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先实名认证", ((TextView) gate.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());

        gate.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();
        assertEquals(MainSkipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionGoesBackToLogIn() throws Exception {
        loggedIn("unknown-session", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录！", TestServer.latestToast());
        assertNull(CacheManage.getInstance().getCache("session_id"));
    }
}
