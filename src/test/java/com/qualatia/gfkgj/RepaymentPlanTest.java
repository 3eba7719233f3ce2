/*
 * Drives the card-repayment screens in Robolectric against the local test server: picking a card,
 * entering an amount and a date range, confirming the generated plan, then finding that plan in
 * the plan list, on its progress page and in the wealth-tab plan list. All tests share the one
 * server from TestServer.get(), and each sets up its own user and card under a distinct phone
 * number. Server replies are handled on the main looper, so every step that depends on the network
 * goes through TestServer.waitFor, which idles the looper until a condition holds. The other tests
 * cover the form's input checks, the server's refusal of a second plan for a card, and the bill
 * link.
 */
package com.qualatia.gfkgj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.AddRepaymentActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.RepaymentActivity;
import com.qualatia.gfkgj.activity.RepaymentProgressActivity;
import com.qualatia.gfkgj.activity.ShowRepaymentActivity;
import com.qualatia.gfkgj.activity.SubmitRepaymentActivity;
import com.qualatia.gfkgj.activity.newActivity.HuanKuanManagmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.GfkgjServer;
import server.PlanHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test logs in its own phone number and adds its card before opening any screen, because the
 * screens read the session from the cache that loggedIn fills.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentPlanTest {

    /**
     * Shared test server, used here for its request log (server.requests) and its base url.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Reads a TextView's text inside a list row or other view; the overload below does the same
     * for a whole activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks already queued on the main looper, such as a dialog show or a click handler
     * posted by the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The card list is filled only after the server's reply is handled on the main looper, so this
     * returns only once the list has an adapter. The tag extra is passed through unchanged, and
     * every test here uses "daihuan".
     */
    private RepaymentActivity repaymentScreen(String tag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepaymentActivity.class).putExtra("tag", tag);
        RepaymentActivity repay = Robolectric.buildActivity(RepaymentActivity.class, intent).setup().get();
        ListView list = repay.findViewById(R.id.fg_rm_listview);
        TestServer.waitFor(() -> list.getAdapter() != null);
        return repay;
    }

    /** The extras RepaymentActivity passes to AddRepaymentActivity. */
    private AddRepaymentActivity addScreen(String bankName, String cardNum) {
        // Builds the add screen directly, skipping the card list, so the phone-side check for a
        // running plan on the card is never reached.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRepaymentActivity.class)
                .putExtra("bankName", bankName).putExtra("cardNum", cardNum);
        return Robolectric.buildActivity(AddRepaymentActivity.class, intent).setup().get();
    }

    /** Opens the date dialog with the given row, picks the day, and closes the dialog with OK. */
    private static void chooseDate(AddRepaymentActivity add, int row, Calendar day) {
        add.findViewById(row).performClick();
        // The date dialog appears only after the click's queued work runs.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        PlanTestSupport.pickDay(dialog, day);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so that the OK handler's text update is visible to the caller's assertions.
        idle();
    }

    private static String day(Calendar calendar) {
        // Uses the same yyyy-MM-dd form that the screens display, so its results can be compared
        // with the on-screen text directly.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** The plan below, as a list of repayments shows it: ten, the first of 300 on the start day. */
    private static void assertTenRepaymentsFrom(ListView repayments, Calendar start) {
        // Both the submit screen and the progress screen must show the same ten items, so one
        // check serves both.
        assertEquals(10, repayments.getAdapter().getCount());
        View first = PlanTestSupport.row(repayments, 0);
        assertEquals(day(start) + " 09:00", text(first, R.id.tv_plan_detail_date));
        assertEquals("待执行", text(first, R.id.tv_plan_detail_sts));
        assertEquals("金额：¥300.00", text(first, R.id.tv_plan_detail_amt));
        assertEquals("手续费：¥3.25", text(first, R.id.tv_plan_detail_fee));
    }

    @Test
    public void makeAndConfirmARepaymentPlan() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000001");
        PlanTestSupport.addCard("13400000001", "6225880137000001", "招商银行", "0");

        RepaymentActivity repay = repaymentScreen("daihuan");
        ListView cards = repay.findViewById(R.id.fg_rm_listview);
        View row = PlanTestSupport.row(cards, 0);
        assertEquals("招商银行", text(row, R.id.tv_bank_card_type));
        // Only the first four and last four digits are shown, with the middle eight replaced by
        // asterisks.
        assertEquals("6225********0001", text(row, R.id.tv_bank_card_number));
        assertEquals("新增还款申请", text(row, R.id.tv_add_repayment));
        row.findViewById(R.id.tv_add_repayment).performClick();
        Intent toAdd = shadowOf(repay).getNextStartedActivity();
        assertEquals(AddRepaymentActivity.class.getName(), toAdd.getComponent().getClassName());

        // Built from the captured intent so that the bank name and card number extras reach the
        // add screen exactly as the card list sent them.
        AddRepaymentActivity add = Robolectric.buildActivity(AddRepaymentActivity.class, toAdd).setup().get();
        assertEquals("招商银行", text(add, R.id.tv_card_name));
        ((EditText) add.findViewById(R.id.et_money)).setText("3000");
        // The minimum field already reads 300.00 once 3000 is typed, with no further input.
        assertEquals("300.00", text(add, R.id.et_min_money));
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Start day plus four gives an inclusive span of five days.
        end.add(Calendar.DAY_OF_MONTH, 4);
        chooseDate(add, R.id.ll_start_time, start);
        assertEquals(day(start), text(add, R.id.tv_choose_repay_date));
        chooseDate(add, R.id.ll_end_time, end);
        assertEquals(day(end), text(add, R.id.tv_choose_over_repay));
        add.findViewById(R.id.btn_submit).performClick();
        // The one-element array lets the lambda hand back the started intent. Other starts are
        // skipped until one carries the JUMP_SUBMIT request code.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        TestServer.waitFor(() -> {
            started[0] = shadowOf(add).getNextStartedActivityForResult();
            return started[0] != null && started[0].requestCode == AddRepaymentActivity.JUMP_SUBMIT;
        });
        ShadowActivity.IntentForResult toSubmit = started[0];
        assertEquals(SubmitRepaymentActivity.class.getName(), toSubmit.intent.getComponent().getClassName());
        // The plan number is kept for the later checks on the plan list, the progress page and the
        // management list.
        String planNo = toSubmit.intent.getStringExtra("planNo");

        // 3000 in repayments of at most 300 over five days: two a day, each 300 with 0.75% + 1 yuan fee
        SubmitRepaymentActivity submit = Robolectric.buildActivity(SubmitRepaymentActivity.class, toSubmit.intent).setup().get();
        ListView details = submit.findViewById(R.id.listview);
        TestServer.waitFor(() -> details.getAdapter() != null);
        assertEquals(day(start), text(submit, R.id.tv_choose_repay_date));
        assertEquals(day(end), text(submit, R.id.tv_choose_over_repay));
        // 3000 / 300 = 10 repayments, spread over 5 days = 2 per day.
        assertEquals("2", text(submit, R.id.tv_day_num));
        assertEquals("3000.00", text(submit, R.id.tv_money));
        assertEquals("300.00", text(submit, R.id.tv_min_money));
        // Each fee is 300 × 0.0075 = 2.25, plus 1 = 3.25, and ten of them total 32.50.
        assertEquals("32.50", text(submit, R.id.tv_feeamt));
        assertTenRepaymentsFrom(details, start);
        // The tenth and last repayment falls on the end day at 15:00, while the first is on the
        // start day at 09:00.
        assertEquals(day(end) + " 15:00", text(PlanTestSupport.row(details, 9), R.id.tv_plan_detail_date));

        submit.findViewById(R.id.btn_confim).performClick();
        TestServer.waitFor(submit::isFinishing);
        // Confirming closes the submit screen with result code 501, which the add screen treats as
        // success and finishes on.
        assertEquals(501, shadowOf(submit).getResultCode());
        // The two screens were built separately, so the submit result is delivered to the add
        // screen by hand.
        shadowOf(add).receiveResult(toSubmit.intent, 501, null);
        assertTrue(add.isFinishing());

        // the card list now marks the card: a second plan is refused on the phone
        RepaymentActivity again = repaymentScreen("daihuan");
        // Clears earlier starts and toasts so that the toast and the null start checked below come
        // only from this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        PlanTestSupport.row(again.findViewById(R.id.fg_rm_listview), 0).findViewById(R.id.tv_add_repayment).performClick();
        assertEquals("该卡有计划正在执行!", TestServer.latestToast());
        assertNull(shadowOf(again).getNextStartedActivity());

        // "查看还款计划" lists the card's plans
        PlanTestSupport.row(again.findViewById(R.id.fg_rm_listview), 0).findViewById(R.id.tv_show_repayment).performClick();
        Intent toShow = shadowOf(again).getNextStartedActivity();
        assertEquals(ShowRepaymentActivity.class.getName(), toShow.getComponent().getClassName());
        ShowRepaymentActivity show = Robolectric.buildActivity(ShowRepaymentActivity.class, toShow).setup().get();
        ListView plans = show.findViewById(R.id.lv_show_repayment);
        // The plan list also loads asynchronously, so the test waits for exactly one plan row.
        TestServer.waitFor(() -> plans.getAdapter().getCount() == 1);
        View plan = PlanTestSupport.row(plans, 0);
        assertEquals("订单号: " + planNo, text(plan, R.id.tv_repayment_order_number));
        assertEquals("¥3000.00", text(plan, R.id.tv_repayment_behalf_price));

        // and its progress
        plan.findViewById(R.id.tv_repayment_progress).performClick();
        Intent progressIntent = shadowOf(show).getNextStartedActivity();
        assertEquals(planNo, progressIntent.getStringExtra("planNo"));
        // The request count is taken before the progress screen starts, so the wait below ignores
        // any earlier planDetail request.
        int before = server.requests.size();
        RepaymentProgressActivity progress = Robolectric.buildActivity(RepaymentProgressActivity.class, progressIntent).setup().get();
        TestServer.waitFor(() -> TestServer.requestsSince(before).stream()
                .anyMatch(r -> r.startsWith("planDetail ") && r.contains("planNo=" + planNo)));
        // The progress screen may send more than one request, so the test waits until every call
        // has finished and its reply has been run before checking the fields.
        TestServer.allReplied();
        assertEquals("还款金额: ¥3000.00", text(progress, R.id.tv_repayment_money));
        assertEquals("招商银行  (李四  **0001)", text(progress, R.id.tv_repament_bank_name));
        assertTenRepaymentsFrom(progress.findViewById(R.id.list_repayment_progress), start);

        // 财富 → 还款计划 shows it running
        HuanKuanManagmentActivity managment = EarningsTestSupport.openFromWealthTab(R.id.rl_huankuan_managment);
        // The first page of the pager holds the list of pending plans.
        RecyclerView awaiting = (RecyclerView) ((ViewPager) managment.findViewById(R.id.vp_pager)).getChildAt(0).findViewById(R.id.rc_gloable);
        TestServer.waitFor(() -> EarningsTestSupport.rows(awaiting, R.id.tv_huankuna3).size() == 1);
        View running = EarningsTestSupport.rows(awaiting, R.id.tv_huankuna3).get(0);
        assertEquals("还款编号：" + planNo, text(running, R.id.tv_huankuna3));
        // The count shows all ten repayments as not yet run.
        assertEquals("  待执行10笔", text(running, R.id.tv_huankuna2));
        assertEquals("银行名称：招商银行", text(running, R.id.tv_huankuna4));
    }

    @Test
    public void addPlanInputChecks() throws Exception {
        // Each submit shows a toast for the first field still missing, in the order amount,
        // minimum, start date, end date, and none of them reaches the server.
        PlanTestSupport.loggedIn(server, "13400000002");
        PlanTestSupport.addCard("13400000002", "6222020200000002", "工商银行", "0");
        AddRepaymentActivity add = addScreen("工商银行", "6222020200000002");
        int before = server.requests.size();

        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写还款金额！", TestServer.latestToast());
        // Lets the queued toast work finish before the next click.
        idle();
        ((EditText) add.findViewById(R.id.et_money)).setText("1000");
        ((EditText) add.findViewById(R.id.et_min_money)).setText("");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写最低可用额度！", TestServer.latestToast());
        idle();
        ((EditText) add.findViewById(R.id.et_min_money)).setText("100");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择还款开始日期！", TestServer.latestToast());
        idle();
        chooseDate(add, R.id.ll_start_time, Calendar.getInstance());
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择还款结束日期！", TestServer.latestToast());

        // Every refusal happens on the phone, so no addPlan request appears in the log.
        assertFalse(TestServer.requestsSince(before).stream().anyMatch(r -> r.startsWith("addPlan ")));
    }

    @Test
    public void theServerRefusesASecondPlanForACard() throws Exception {
        // The plan is put straight into the server's store with status "1", and the form is opened
        // without the card list, so only the server can refuse the new plan.
        PlanTestSupport.loggedIn(server, "13400000003");
        PlanTestSupport.addCard("13400000003", "6217000010000003", "建设银行", "0");
        PlanHandlers.Plan running = new PlanHandlers.Plan();
        running.planNo = "P-running-13400000003";
        running.phone = "13400000003";
        running.cardNo = "6217000010000003";
        running.planSts = "1";
        running.payBackAmt = new BigDecimal("2000.00");
        PlanHandlers.PLANS.put(running.planNo, running);

        AddRepaymentActivity add = addScreen("建设银行", "6217000010000003");
        ((EditText) add.findViewById(R.id.et_money)).setText("2000");
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Start day plus two gives an inclusive span of three days.
        end.add(Calendar.DAY_OF_MONTH, 2);
        chooseDate(add, R.id.ll_start_time, start);
        chooseDate(add, R.id.ll_end_time, end);
        // Reset before submitting, so the wait below stops on the server's refusal and not on an
        // older toast.
        ShadowToast.reset();
        add.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("该卡有计划正在执行!", TestServer.latestToast());
        // After the refusal the add screen stays open and no submit screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void billQueryOpensTheCardsBill() throws Exception {
        PlanTestSupport.loggedIn(server, "13400000004");
        PlanTestSupport.addCard("13400000004", "6226090000000004", "招商银行", "0");
        RepaymentActivity repay = repaymentScreen("daihuan");

        PlanTestSupport.row(repay.findViewById(R.id.fg_rm_listview), 0).findViewById(R.id.rl_query).performClick();
        // The test peeks first, so it waits without taking the intent, and then nextStarted takes
        // it.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = PlanTestSupport.nextStarted();
        assertEquals(BrowserX5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/bill.html?cardNo=6226090000000004", web.getStringExtra("url"));
    }
}
