package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MainSkipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private GfkgjServer server;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The hotline check reads the wall clock through Calendar in the default time zone: pick a zone where it is hh:mm:30 now. */
    private static void localTime(int hour, int minute) {
        int day = 24 * 60 * 60000;
        long offset = Math.floorMod((hour * 60 + minute) * 60000L + 30000 - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    @Test
    public void profileLevelAndReferrer() throws Exception {
        GfkgjServer.User referrer = MyTab.user("13300000000");
        referrer.name = "王五";
        server.users.put(referrer.phone, referrer);
        GfkgjServer.User user = MyTab.user("13300000001");
        user.name = "李四";
        user.relAuthFlag = "1";
        user.level = "2";
        user.refTel = referrer.phone;
        MyTab tab = MyTab.open(user);

        assertEquals("李四", tab.text(R.id.fg_my_tv_user));
        assertEquals("手机号:13300000001", tab.text(R.id.fg_my_tv_phone));
        assertEquals("已认证", tab.text(R.id.tv_RelAuthFlag));
        assertEquals("代理商", tab.text(R.id.iv_level));
        assertEquals("王五", tab.text(R.id.tv_tjr));
        assertEquals("4008-008-888（8:30--21:00）", tab.text(R.id.tv_servicephone));
        // The reply rewrites the cache, e.g. with a level or e-mail changed since log-in.
        assertEquals("4008008888", CacheManage.getInstance().getCache("service_phone"));
        // Verified: the badge leads nowhere.
        assertNull(tab.click(R.id.tv_RelAuthFlag));
    }

    @Test
    public void anUnverifiedUserIsSentToRealNameVerification() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000002"));

        assertEquals("未认证", tab.text(R.id.tv_RelAuthFlag));
        assertEquals("普通用户", tab.text(R.id.iv_level));
        assertEquals(MainSkipActivity.class.getName(), tab.click(R.id.tv_RelAuthFlag).getComponent().getClassName());
    }

    @Test
    public void webPagesOfTheTabCarryTheSessionId() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000003"));
        String session = CacheManage.getInstance().getCache("session_id").toString();
        assertEquals("13300000003", server.sessions.get(session));

        assertEquals("账单", tab.text(R.id.common_title_left_text));
        Intent bills = tab.click(R.id.leftLl);
        assertBrowser(bills, API.BASE_H5_URL + "?sessionid=" + session + "#/history", "账单");
        Intent notices = tab.click(R.id.my_rl_message);
        assertBrowser(notices, API.BASE_H5_URL + "?sessionid=" + session + "#/notice", "消息通知");
        Intent cards = tab.click(R.id.my_rl_card);
        assertBrowser(cards, API.BASE_H5_URL + "#/newKabao?sessionid=" + session, "银行卡管理");
    }

    static void assertBrowser(Intent intent, String url, String title) {
        assertEquals(BrowserX5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals("url", intent.getStringExtra("type"));
    }

    @Test
    public void callTheHotline() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000004"));
        localTime(8, 30);

        assertNull(tab.click(R.id.my_rl_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("客服热线", ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText().toString());
        assertEquals("4008-008-888", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        dialog.findViewById(R.id.common_dialog_confirm).performClick();

        Intent dial = MyTab.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());
    }

    @Test
    public void theHotlineIsOnlyCalledFrom830To2100() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000005"));
        for (int[] time : new int[][]{{8, 29}, {21, 1}, {3, 0}}) {
            localTime(time[0], time[1]);
            ShadowToast.reset();
            Dialog before = ShadowDialog.getLatestDialog();
            assertNull(tab.click(R.id.my_rl_modify));
            assertEquals("不在支持的时间段内", TestServer.latestToast());
            assertTrue(before == ShadowDialog.getLatestDialog());
        }
    }
}
