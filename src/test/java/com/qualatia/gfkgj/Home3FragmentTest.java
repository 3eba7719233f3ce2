/*
 * Covers the home screen's system notice, banners and bottom list, the real-name gate on three
 * home entries, and the partner web pages. Each test logs in a user on the test server, builds
 * MainActivity and reads the intent the next tap starts. Web pages go to BrowserX5Activity with
 * the address in a url extra. sessionOf finds the session id the server issued for a phone so the
 * expected addresses can include it.
 */
package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.MainSkipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.GfkgjServer;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.nextIntent;
import static com.qualatia.gfkgj.CardsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 14 (home notices and banners), the real-name gate on the home entries, and the partner pages (19). */
@RunWith(RobolectricTestRunner.class)
public class Home3FragmentTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    private String sessionOf(String phone) {
        // Takes the first session whose value is the phone. get() throws if that user holds no
        // session.
        return server.sessions.entrySet().stream().filter(e -> e.getValue().equals(phone)).findFirst().get().getKey();
    }

    private static Intent page() {
        // Fails unless the next started activity is the in-app browser, then returns its intent.
        Intent page = nextIntent();
        assertEquals(BrowserX5Activity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    @Test
    public void noticeAndBanners() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001401", "褚一", "440305198503150024", "1");
        // Home pages receive the session, the phone and the oemid as this query suffix.
        String suffix = "?sessionId=" + sessionOf("13700001401") + "&userPhone=13700001401&oemid=gfkgj";
        MainActivity main;
        // The notice text is set only while the main screen loads. finally clears it even if the
        // wait fails, so later tests on the same server see no notice.
        server.sysMsg = "系统将于今晚 23:00 维护";
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.sysMsg = "";
        }
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("公告", ((TextView) notice.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        assertEquals("系统将于今晚 23:00 维护",
                ((TextView) notice.findViewById(com.baidu.ocr.ui.R.id.message1)).getText().toString());
        notice.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();

        RecyclerView bottom = (RecyclerView) main.findViewById(R.id.swipe_houdong);
        // The bottom list fills from the server, so the test waits for its three rows.
        TestServer.waitFor(() -> bottom.getAdapter().getItemCount() == 3);
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pages).getAdapter().getCount());
        // The banner pager gets a fixed size and layout so that it creates its page views, and
        // only then can page 0 be clicked.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.getChildAt(0).performClick();
        assertEquals(server.url() + "h5/top1.html" + suffix, page().getStringExtra("url"));

        // Bottom row 2 opens the third bottom page.
        row(bottom, 2).performClick();
        assertEquals(server.url() + "h5/bottom3.html" + suffix, page().getStringExtra("url"));
    }

    @Test
    public void theRealNameGateOnTheHomeEntries() throws Exception {
        // This user has no ID number and flag "0", the case the gate refuses.
        CardsTestSupport.loggedInUser(server, "13700001411", "褚二", "", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int entry : new int[]{R.id.ll_huankuan, R.id.ll_shuaka, R.id.ll_xiaohuai}) {
            click(main.getWindow().getDecorView(), entry);
            Dialog gate = ShadowDialog.getLatestDialog();
            assertTrue(gate.isShowing());
            assertEquals("请先实名认证！", ((TextView) gate.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
            // The gate starts nothing by itself. Only its positive button leads on, to
            // MainSkipActivity.
            assertNull(nextIntent());
            gate.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();
            assertEquals(MainSkipActivity.class.getName(), nextIntent().getComponent().getClassName());
            // Dismissing the dialog lets the next entry's gate be the one getLatestDialog returns.
            gate.dismiss();
        }
    }

    @Test
    public void partnerPages() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001421", "褚三", "330106199207204416", "1");
        String session = sessionOf("13700001421");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        click(root, R.id.ll_banka);
        Intent apply = page();
        // The card application page uses API.BASE_URL with the phone in the query instead of the
        // session.
        assertEquals(API.BASE_URL + "dist/#/allBank?oem=yth&phone=13700001421", apply.getStringExtra("url"));
        assertEquals("信用卡申请", apply.getStringExtra("title"));

        RecyclerView grid = (RecyclerView) main.findViewById(R.id.home_title);
        // Grid row 3 is the card appraisal page and row 2 is another partner page, and both are
        // checked for https.
        row(grid, 3).performClick();
        Intent appraisal = page();
        assertEquals("信用卡测评", appraisal.getStringExtra("title"));
        assertTrue(appraisal.getStringExtra("url").endsWith("?sessionId=" + session + "&userPhone=13700001421&oemid=gfkgj"));
        // the session goes to the partners over https only
        assertTrue(appraisal.getStringExtra("url").startsWith("https://"));
        row(grid, 2).performClick();
        assertTrue(page().getStringExtra("url").startsWith("https://"));
    }
}
