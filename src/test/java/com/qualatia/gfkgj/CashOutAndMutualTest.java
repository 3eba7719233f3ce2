/*
 * Drives the mutual-repayment and cash-out screens under Robolectric against the in-process test
 * server, and checks what the screens show and what the server stores. Each test logs a user in,
 * seeds cards on the server, builds a screen, waits for the server's reply and then clicks
 * through. Robolectric does not launch started activities. The tests read the next started intent
 * and build that screen themselves, so the application's started-activity queue is shared state
 * that setUp empties. Success and refusals are read from the latest toast, and comparing
 * server.requests sizes before and after a click shows that nothing was sent.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.AddCreditCardActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MutualRepaymentActivity;
import com.qualatia.gfkgj.activity.RepaymentActivity;
import com.qualatia.gfkgj.activity.TransactionRecordActivity;
import com.qualatia.gfkgj.activity.newActivity.OrderListNewActivity;
import com.qualatia.gfkgj.adapter.BaseQuicShouKuanAdapter;
import com.qualatia.gfkgj.fragment.TakeNowFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.EarningsHandlers;
import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 39: mutual repayment, cash-out (TakeNowFragment) and their transaction records. */
@RunWith(RobolectricTestRunner.class)
public class CashOutAndMutualTest {

    /**
     * The shared test server: tests seed users and cards on it and read back its requests and
     * orders.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // Drops intents started by earlier tests, so nextStarted only returns what this test's own
        // clicks launched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the transaction-record screen from the intent and returns once its list has an
     * adapter, which the screen sets after handling the server's reply.
     */
    private static TransactionRecordActivity records(Intent intent) throws Exception {
        TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class, intent).setup().get();
        ListView list = records.findViewById(R.id.listview);
        TestServer.waitFor(() -> list.getAdapter() != null);
        return records;
    }

    /**
     * Clicks the repay button of the given row, checks that it started the mutual screen, and
     * builds that screen. It returns once the repaid card's bank name is filled or a toast
     * appears, so a refused load cannot stall the wait forever.
     */
    private MutualRepaymentActivity mutualScreen(RepaymentActivity repay, int card) throws Exception {
        PlanTestSupport.row(repay.findViewById(R.id.fg_rm_listview), card).findViewById(R.id.tv_add_repayment).performClick();
        Intent toMutual = PlanTestSupport.nextStarted();
        assertEquals(MutualRepaymentActivity.class.getName(), toMutual.getComponent().getClassName());
        MutualRepaymentActivity mutual = Robolectric.buildActivity(MutualRepaymentActivity.class, toMutual).setup().get();
        TestServer.waitFor(() -> text(mutual, R.id.tv_mutual_bankname).length() > 0 || ShadowToast.getLatestToast() != null);
        return mutual;
    }

    /**
     * Opens the card list with the "huhuan" tag and waits until the card-list reply has set its
     * adapter.
     */
    private RepaymentActivity mutualCards() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepaymentActivity.class).putExtra("tag", "huhuan");
        RepaymentActivity repay = Robolectric.buildActivity(RepaymentActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((ListView) repay.findViewById(R.id.fg_rm_listview)).getAdapter() != null);
        return repay;
    }

    @Test
    public void repayOneCreditCardFromAnother() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000101");
        PlanTestSupport.addCard("13400000101", "6225880100000101", "招商银行", "0");
        PlanTestSupport.addCard("13400000101", "6222020100000102", "工商银行", "0");
        RepaymentActivity repay = mutualCards();
        // Row 1 must carry the "立即还款" button before mutualScreen clicks it.
        assertEquals("立即还款", text(PlanTestSupport.row(repay.findViewById(R.id.fg_rm_listview), 1), R.id.tv_add_repayment));

        MutualRepaymentActivity mutual = mutualScreen(repay, 1);
        // The screen opened from row 1 repays the 招商银行 card and pays from the 工商银行 one. The repaid
        // number keeps only its first and last four digits: 6225…0101.
        assertEquals("工商银行", text(mutual, R.id.tv_bank_card_type));
        assertEquals("招商银行", text(mutual, R.id.tv_mutual_bankname));
        assertEquals("6225********0101", text(mutual, R.id.tv_cxk_number));
        assertTrue(ShadowLog.getLogsForTag("ss").isEmpty()); // the reply, with the full card number, is not logged
        // With no amount typed, the fee line shows the rate and the fixed part, 0.60% plus 1.00.
        assertEquals("手续费:0.60% + 1.00 元", text(mutual, R.id.tv_feeAmt));
        ((EditText) mutual.findViewById(R.id.mutual_et_money)).setText("1000");
        // The fee follows the typed amount: 1000 × 0.60% = 6.00, plus 1.00, gives 7.00.
        assertEquals("手续费:7.00元", text(mutual, R.id.tv_feeAmt));
        // Clears older toasts so that the wait below ends on the reply to this click.
        ShadowToast.reset();
        mutual.findViewById(R.id.mytual_btn_repayment).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("还款成功", TestServer.latestToast());

        // "还款记录" of the repaid card
        PlanTestSupport.row(repay.findViewById(R.id.fg_rm_listview), 1).findViewById(R.id.tv_show_repayment).performClick();
        Intent toRecords = PlanTestSupport.nextStarted();
        // Records opened from a card row are requested with tranType "3".
        assertEquals("3", toRecords.getStringExtra("tranType"));
        ListView list = records(toRecords).findViewById(R.id.listview);
        // Only the repayment just made is listed, with its amount and fee from above and the
        // repaid card's last four digits.
        assertEquals(1, list.getAdapter().getCount());
        View row = PlanTestSupport.row(list, 0);
        assertEquals("金额：¥1000.00", text(row, R.id.tv_money));
        assertEquals("手续费：¥7.00", text(row, R.id.tv_feeAmt));
        assertEquals("尾号:0101", text(row, R.id.tv_card_num));
        assertEquals("成功", text(row, R.id.tv_tag));
    }

    /**
     * The list starts the add screen for a result, but the card is stored straight on the server.
     * The list must reload on return even for a cancelled result, and it then holds both cards.
     */
    @Test
    public void aCardAddedFromTheListIsListedOnReturn() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000105");
        PlanTestSupport.addCard("13400000105", "6225880100000107", "招商银行", "0");
        RepaymentActivity repay = mutualCards();
        repay.findViewById(R.id.fg_btn_add).performClick();
        Intent add = shadowOf(repay).getNextStartedActivityForResult().intent;
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        PlanTestSupport.addCard("13400000105", "6222020100000108", "工商银行", "0"); // as the add screen stores it
        // The result is RESULT_CANCELED with no data, so the reload cannot rely on the add screen
        // reporting success.
        shadowOf(repay).receiveResult(add, Activity.RESULT_CANCELED, null);
        TestServer.waitFor(() -> ((ListView) repay.findViewById(R.id.fg_rm_listview)).getAdapter().getCount() == 2);
    }

    @Test
    public void mutualRepaymentChecks() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000102");
        PlanTestSupport.addCard("13400000102", "6225880100000103", "招商银行", "0");
        MutualRepaymentActivity mutual = mutualScreen(mutualCards(), 0);
        // The request count before any click. An unchanged count later shows that a check stopped
        // the click on the device.
        int before = server.requests.size();

        mutual.findViewById(R.id.mytual_btn_repayment).performClick();
        assertEquals("请输入金额！", TestServer.latestToast());
        // The empty amount is caught on the device, so no request reached the server.
        assertEquals(before, server.requests.size());

        // the default paying card is the card itself: the server refuses
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) mutual.findViewById(R.id.mutual_et_money)).setText("500");
        ShadowToast.reset();
        mutual.findViewById(R.id.mytual_btn_repayment).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("付款卡与还款卡不能相同", TestServer.latestToast());
    }

    @Test
    public void cashOutFromACreditCard() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000103");
        // Gives this user a referrer, so the cash-out below creates an order that benefits that
        // referrer.
        server.users.get("13400000103").refTel = "13400000100";
        // The flag-"1" card is shown as fn_tv_cxbk and the flag-"0" card as fn_tv_xybk.
        PlanTestSupport.addCard("13400000103", "6217000010000104", "建设银行", "1");
        PlanTestSupport.addCard("13400000103", "6225880100000105", "招商银行", "0");
        TakeNowFragment takeNow = PlanTestSupport.host(new TakeNowFragment());
        View view = takeNow.getView();
        // the layout shows fg_tn_ll from the start: wait for what QX_INFO's reply sets
        TestServer.waitFor(() -> "招商银行".equals(text(view, R.id.fn_tv_xybk)));
        assertEquals("招商银行", text(view, R.id.fn_tv_xybk));
        assertEquals("建设银行", text(view, R.id.fn_tv_cxbk));
        assertEquals("手续费:0.55% + 2.00 元", text(view, R.id.tv_feeamt));
        ((EditText) view.findViewById(R.id.fn_et_money)).setText("1000");
        // 1000 × 0.55% = 5.50, plus the fixed 2.00, gives 7.50.
        assertEquals("手续费:7.50元", text(view, R.id.tv_feeamt));
        ((EditText) view.findViewById(R.id.fn_et_money)).setText("10000");
        assertEquals("手续费:50.00元", text(view, R.id.tv_feeamt));

        // The payment page is started only after the server answers the click, so the test waits
        // for a started intent instead of reading it at once.
        view.findViewById(R.id.tn_btn_qx).performClick();
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = PlanTestSupport.nextStarted();
        assertEquals(BrowserX5Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals("html", pay.getStringExtra("type"));
        // The page arrives as HTML in the url extra and must state the amount with two decimals.
        // The assertion prints the url if it fails.
        assertTrue(pay.getStringExtra("url"), pay.getStringExtra("url").contains("取现金额：10000.00 元"));

        // the title's "交易记录"
        view.findViewById(R.id.leftLl).performClick();
        Intent toRecords = PlanTestSupport.nextStarted();
        assertEquals(TransactionRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        // The record for the cash-out just made carries the same amount and fee as the screen
        // showed.
        ListView list = records(toRecords).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("金额：¥10000.00", text(PlanTestSupport.row(list, 0), R.id.tv_money));
        assertEquals("手续费：¥50.00", text(PlanTestSupport.row(list, 0), R.id.tv_feeAmt));

        // 财富 → 账单 lists it; the referrer earns from it
        OrderListNewActivity bills = EarningsTestSupport.openFromWealthTab(R.id.rl_order_list);
        RecyclerView collections = OrderListNewActivityTest.list(bills, BaseQuicShouKuanAdapter.class);
        TestServer.waitFor(() -> EarningsTestSupport.rows(collections, R.id.tv_tran_numbers).size() == 1);
        View bill = EarningsTestSupport.rows(collections, R.id.tv_tran_numbers).get(0);
        // The bills row shows the amount as "10000.0" and the full, unmasked card number.
        assertEquals("10000.0", text(bill, R.id.tv_tixian_number));
        assertEquals("交易卡号：6225880100000105", text(bill, R.id.tv_tran_numbers));
        // The server's order for this payer names the referrer as beneficiary, with a profit of
        // 30.0.
        EarningsHandlers.Order order = EarningsHandlers.of(server).orders.stream()
                .filter(o -> "13400000103".equals(o.payer)).findFirst().get();
        assertEquals("13400000100", order.beneficiary);
        assertEquals(30.0, order.profit, 0.001);
    }

    @Test
    public void withoutACreditCardThereIsNoCashOut() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000104");
        PlanTestSupport.addCard("13400000104", "6217000010000106", "建设银行", "1");
        TakeNowFragment takeNow = PlanTestSupport.host(new TakeNowFragment());
        View view = takeNow.getView();
        // With only the flag-"1" card, the no-card layout shows and the card layout is gone.
        TestServer.waitFor(() -> view.findViewById(R.id.ll_nocard).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_nocard).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_havecard).getVisibility());
        ((EditText) view.findViewById(R.id.fn_et_money)).setText("1000");
        int before = server.requests.size();
        view.findViewById(R.id.tn_btn_qx).performClick();
        // Runs any work the click posted before the request count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests.size());
        // The click sent no request and started no screen.
        assertNull(PlanTestSupport.nextStarted());

        ShadowToast.reset();
        // The records screen still opens and queries the server. The empty reply gives the
        // "暂无交易记录" toast, and the non-empty request log shows that the query was sent.
        view.findViewById(R.id.leftLl).performClick();
        records(PlanTestSupport.nextStarted());
        assertEquals("暂无交易记录", TestServer.latestToast());
        assertFalse(server.requests.isEmpty());
    }
}
