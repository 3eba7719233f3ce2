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

    @Test
    public void fiveTabsAndTheRealNameGateOnTheWealthTab() throws Exception {
        TestServer.loggedIn(TestServer.user("13900000001", "王五", "0"));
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
        TestServer.loggedIn(TestServer.user("13900000002", "王五", "1"));
        server.sessions.remove("s-13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录！", TestServer.latestToast());
        assertNull(CacheManage.getInstance().getCache("session_id"));
    }
}
