/*
 * Opens screens and fragments one at a time, each built on its own rather than reached through
 * navigation, after PlanTestSupport logs in a verified user. The tests check titles, list sizes
 * and the intent each tap starts, read from the application's shadow. They also check what web
 * views load and that adapters bind in a bare RecyclerView. Fragments are shown in a plain host
 * activity, and one test removes them before their replies arrive.
 */
package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualatia.gfkgj.Bean.Resutl.BusinessItemBean;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsDetailBean;
import com.qualatia.gfkgj.Bean.Resutl.GetChoicePicBean;
import com.qualatia.gfkgj.Bean.Resutl.HomePicturesBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.AddRepaymentActivity;
import com.qualatia.gfkgj.activity.ApplyCreditCardActivity;
import com.qualatia.gfkgj.activity.BillQueryActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.KefuActivity;
import com.qualatia.gfkgj.activity.MonthBillActivity;
import com.qualatia.gfkgj.fragment.CardFragment;
import com.qualatia.gfkgj.fragment.Home2Fragment;
import com.qualatia.gfkgj.adapter.BaseQuicBusinessAnalyzeAdapter;
import com.qualatia.gfkgj.adapter.BaseQuicHomeLinkAdapter;
import com.qualatia.gfkgj.adapter.BaseQuicTixianRecommedAdapter;
import com.qualatia.gfkgj.adapter.BaseSharePicQuicAdapter;
import com.qualatia.gfkgj.fragment.HomeFragment;
import com.qualatia.gfkgj.fragment.MyFragment;
import com.qualatia.gfkgj.fragment.TakeNowFragment;
import com.qualatia.gfkgj.utils.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 39: the screens and fragments that nothing opens, each from its own start. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // Drops intents left by earlier activity starts, so opened() sees only those started in
        // this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Read the view's text; the view must be a TextView or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * May return null when nothing was started; callers then fail on getComponent().
     */
    private static Intent opened() {
        Intent intent = PlanTestSupport.nextStarted();
        return intent;
    }

    @Test
    public void billQueryAndMonthBill() {
        PlanTestSupport.loggedIn(server, "13400000201");
        BillQueryActivity bills = Robolectric.buildActivity(BillQueryActivity.class).setup().get();
        assertEquals("账单查询", text(bills.getWindow().getDecorView(), R.id.common_title_title));
        ListView list = bills.findViewById(R.id.list_bill_query);
        // The bill query screen lists four entries.
        assertEquals(4, list.getAdapter().getCount());
        // Fires the list's item listener with a row the adapter builds, as a tap on row 0 would.
        list.performItemClick(PlanTestSupport.row(list, 0), 0, 0);
        Intent toMonth = opened();
        assertEquals(MonthBillActivity.class.getName(), toMonth.getComponent().getClassName());

        MonthBillActivity month = Robolectric.buildActivity(MonthBillActivity.class, toMonth).setup().get();
        // The month screen takes its title from the row that was tapped.
        assertEquals("2017年10月账单", text(month.getWindow().getDecorView(), R.id.common_title_title));
        assertEquals(5, ((ListView) month.findViewById(R.id.list_month_bill)).getAdapter().getCount());
        month.findViewById(R.id.tv_add_repayment).performClick();
        assertEquals(AddRepaymentActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void applyForACreditCard() {
        PlanTestSupport.loggedIn(server, "13400000202");
        ApplyCreditCardActivity apply = Robolectric.buildActivity(ApplyCreditCardActivity.class).setup().get();
        assertEquals("信用卡申请", text(apply.getWindow().getDecorView(), R.id.common_title_title));
        apply.findViewById(R.id.layout_apply_xyyh).performClick();
        Intent web = opened();
        assertEquals(BrowserX5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("兴业银行", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("https://ccshop.cib.com.cn:8010/"));
    }

    @Test
    public void kefuLoadsItsPaymentForm() {
        PlanTestSupport.loggedIn(server, "13400000203");
        KefuActivity kefu = Robolectric.buildActivity(KefuActivity.class).setup().get();
        WebView web = kefu.findViewById(R.id.webview);
        // The screen loads inline HTML with loadData; the check looks for the form inside it
        // rather than for a URL.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<form name=\"E_FORM\""));
        assertEquals("text/html", shadowOf(web).getLastLoadData().mimeType);

        // the form's post leads on to the pay page, which the view loads
        String next = "http://callback.example/c/unionpay/notify/hlbtongbu.bk";
        // A proxy in which every method returns the same Uri, so getUrl() yields next; it stands
        // in for the request the form post would make.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(next));
        // Returning true means the client handled the URL itself, and the next line shows it
        // loaded the page into the same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeFragment() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000204");
        View view = PlanTestSupport.host(new HomeFragment()).getView();
        // The message reply fills tv_msg1 asynchronously; with no messages both slots show the
        // empty text.
        TestServer.waitFor(() -> "暂无消息".equals(text(view, R.id.tv_msg1)));
        assertEquals("暂无消息", text(view, R.id.tv_msg2));
        // The message tag stays hidden when there are no messages.
        assertEquals(View.GONE, view.findViewById(R.id.iv_msg_tag).getVisibility());

        view.findViewById(R.id.ll_expect1).performClick();
        assertEquals("暂未开放！", TestServer.latestToast());
        // Drains the main looper before the next click, so the toast's posted work doesn't overlap
        // it.
        idle();
        view.findViewById(R.id.ll_huankuan).performClick();
        Intent web = opened();
        assertEquals("还款", web.getStringExtra("title"));
        // The repay page URL is built from the server address and the cached session id, which for
        // this user is s- followed by the phone.
        assertEquals(server.url() + "h5/index.html?sessionid=s-13400000204#/repay", web.getStringExtra("url"));
    }

    @Test
    public void leavingAScreenBeforeItsReply() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000207");
        for (Fragment fragment : new Fragment[]{new HomeFragment(), new MyFragment(), new TakeNowFragment()}) {
            // Each fragment is removed right after it is shown, so its requests are still in
            // flight.
            PlanTestSupport.leave(PlanTestSupport.host(fragment));
        }
        TestServer.allReplied(); // the replies find the views unbound, and leave them
    }

    /** A one-row list of the adapter, laid out in a screen. */
    private static View bind(RecyclerView.Adapter<?> adapter) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The RecyclerView needs a layout manager, or it never creates rows.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Attaching the list to the activity's window lets the measure and layout in row() bind
        // real view holders.
        host.setContentView(list);
        // Lays out the list and returns the first row, failing if the adapter bound none.
        return PurchaseTestSupport.row(list, 0);
    }

    @Test
    public void listsAndPicturesWithoutAScreensContext() throws Exception {
        // Gson parses the JSON below leniently, so unquoted names and single quotes are accepted.
        Gson gson = new Gson();
        // the adapters' constructors that take no context, or no type
        bind(new BaseQuicBusinessAnalyzeAdapter(Arrays.asList(gson.fromJson("{title:'注册人数',number:3,progress:50}", BusinessItemBean.class))));
        // Beans made with their default constructors, whose fields are unset; binding them must
        // not throw.
        bind(new BaseSharePicQuicAdapter(Arrays.asList(new GetChoicePicBean())));
        bind(new BaseQuicHomeLinkAdapter(Arrays.asList(new HomePicturesBean())));
        View row = bind(new BaseQuicTixianRecommedAdapter(Arrays.asList(gson.fromJson("{txnAmt:100.0,feeAmt:1.5}", GetBillsDetailBean.class))));
        // txnAmt 100.0 is shown as 交易金额：￥100.0.
        assertEquals("交易金额：￥100.0", text(row, R.id.tv_txnAmount));
        // the image loader with the application's context
        ImageLoader.with(RuntimeEnvironment.getApplication(), "", new ImageView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void home2FragmentAndItsRealNameGate() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000205");
        // With relauth_flag set to 0, the repay tap below stops at the real-name dialog instead of
        // opening a page.
        CacheManage.getInstance().saveCache("relauth_flag", "0");
        View view = PlanTestSupport.host(new Home2Fragment()).getView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), text(view, R.id.title_tv_center));

        view.findViewById(R.id.ll_sucai).performClick();
        assertEquals("即将上线", TestServer.latestToast());
        idle();
        view.findViewById(R.id.tv_huankuan).performClick();
        idle();
        // The gate dialog is the latest one shown; its message asks the user to complete real-name
        // verification first.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先实名认证", ((TextView) gate.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        // Closes the gate with its negative button, so the next tap is not blocked by an open
        // dialog.
        gate.findViewById(com.baidu.ocr.ui.R.id.btn_negative).performClick();

        // With relauth_flag set to 1, the same tap goes through and opens the channel page.
        CacheManage.getInstance().saveCache("relauth_flag", "1");
        view.findViewById(R.id.tv_huankuan).performClick();
        Intent web = opened();
        assertEquals("还款", web.getStringExtra("title"));
        // Unlike HomeFragment's repay link, this one ends in #/channel.
        assertEquals(server.url() + "h5/index.html?sessionid=s-13400000205#/channel", web.getStringExtra("url"));
    }

    @Test
    public void cardFragmentShowsTheCardOffers() {
        PlanTestSupport.loggedIn(server, "13400000206");
        View view = PlanTestSupport.host(new CardFragment()).getView();
        WebView web = PlanTestSupport.find(view, WebView.class);
        // The card fragment's web view loads a fixed landing page as soon as it is shown.
        assertEquals("https://m.rong360.com/credit/card/landing/4?code=11&fcode=1&utm_source=zhongxinjf&utm_medium=xyk",
                shadowOf(web).getLastLoadedUrl());
    }
}
