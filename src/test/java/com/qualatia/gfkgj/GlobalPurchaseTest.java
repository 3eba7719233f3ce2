/*
 * Walks the global purchase flow under Robolectric, from the home grid through the goods list and
 * the currency choice to the two card-pay forms. It checks both what the screens show and the
 * order the test server records. Each screen is built from the intent the previous screen started
 * (started()), and a card is picked by feeding back the result the bank selector would return.
 * Orders are looked up by phone in the server's static order map, so each test uses its own phone.
 * Other tests cover the email gate, the order page's hand-off, taps made before the token reply,
 * and the pay form's input checks.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatia.gfkgj.activity.BankSelectorActivity;
import com.qualatia.gfkgj.activity.ChooseCurrencyActivity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.NoCardPay1Activity;
import com.qualatia.gfkgj.activity.NoCardPay2Activity;
import com.qualatia.gfkgj.activity.PlanceOrderActivity;
import com.qualatia.gfkgj.activity.newActivity.EmialResetActivity;
import com.qualatia.gfkgj.activity.newActivity.GolabChooseWayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.Map;

import server.GfkgjServer;
import server.PurchaseHandlers;

import static com.qualatia.gfkgj.PurchaseTestSupport.click;
import static com.qualatia.gfkgj.PurchaseTestSupport.row;
import static com.qualatia.gfkgj.PurchaseTestSupport.started;
import static com.qualatia.gfkgj.PurchaseTestSupport.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: global purchase, from the home tab's first entry to the pay page the app opens. */
@RunWith(RobolectricTestRunner.class)
public class GlobalPurchaseTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The home tab's "全球购" entry. */
    private static void openGlobalPurchase(MainActivity main) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.home_title);
        // Row 0 of the home grid is the global purchase entry. It starts the goods list, or shows
        // a gate dialog when the user has no email.
        click(row(grid, 0));
    }

    private static GolabChooseWayActivity goodsList(Intent intent) {
        return Robolectric.buildActivity(GolabChooseWayActivity.class, intent).setup().get();
    }

    /** The goods row at a data position (the list has a header above the goods). */
    private static View goods(GolabChooseWayActivity activity, int position) {
        // The adapter row is position + 1 because row 0 is the header, so data position 2 is row
        // 3.
        return row((RecyclerView) activity.findViewById(R.id.rc_gloable), position + 1);
    }

    /** Picks a card the way BankSelectorActivity hands it back, and fills in phone and cardholder. */
    private static void fillPayForm(Activity pay, String phone, String name) {
        pay.findViewById(R.id.tv_bankcard).performClick();
        // Tapping the card field has to start the bank selector with jumpflag "1". The card extras
        // then come back under request code 1, as the selector would return them.
        Intent selector = started(BankSelectorActivity.class);
        assertEquals("1", selector.getStringExtra("jumpflag"));
        Intent card = new Intent().putExtra("cardNum", "6225880137001234").putExtra("bankName", "招商银行");
        shadowOf(pay).receiveResult(selector, 1, card);
        ((EditText) pay.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) pay.findViewById(R.id.et_name)).setText(name);
    }

    /**
     * Linear search by phone that returns the first matching order, or null when none was placed,
     * which payFormChecks relies on.
     */
    private static Map.Entry<String, PurchaseHandlers.Order> orderOf(String phone) {
        for (Map.Entry<String, PurchaseHandlers.Order> e : PurchaseHandlers.orders.entrySet()) {
            if (phone.equals(e.getValue().phone)) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void buyUsGoodsPayingInEuros() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000181", "buyer@example.com", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openGlobalPurchase(main);
        // The list is built from the very intent the home entry started, so any extras it carries
        // reach the activity.
        GolabChooseWayActivity goods = goodsList(started(GolabChooseWayActivity.class));
        View design = goods(goods, 2);
        assertEquals("美国图像设计", ((TextView) design.findViewById(R.id.item_name)).getText().toString());
        assertEquals("（美元）", ((TextView) design.findViewById(R.id.tv_danwei)).getText().toString());

        // Change the currency: the server's list, then its conversion of the RMB price.
        click(design.findViewById(R.id.tv_danwei));
        // Tapping the unit label starts the currency chooser, whose list comes from the server,
        // hence the wait before the 12 entries are counted.
        ChooseCurrencyActivity currency = Robolectric.buildActivity(ChooseCurrencyActivity.class,
                started(ChooseCurrencyActivity.class)).setup().get();
        ListView currencies = (ListView) currency.findViewById(R.id.lv_main);
        TestServer.waitFor(() -> currencies.getAdapter().getCount() > 0);
        assertEquals(12, currencies.getAdapter().getCount());
        // Position 1 is the euro row. getView with no view to recycle builds it fresh so it can be
        // clicked.
        View euro = currencies.getAdapter().getView(1, null, currencies);
        assertEquals("欧元", ((TextView) euro.findViewById(R.id.tv_name)).getText().toString());
        euro.performClick();
        // Picking a currency finishes the chooser.
        TestServer.waitFor(currency::isFinishing);

        // The goods row is fetched again because the list rebinds with the converted price and
        // unit.
        design = goods(goods, 2);
        // The server converts the goods' RMB price into 21.43 euros.
        assertEquals("21.43", ((TextView) design.findViewById(R.id.tv_menony)).getText().toString());
        assertEquals("（欧元）", ((TextView) design.findViewById(R.id.tv_danwei)).getText().toString());

        // Pay: currencies other than MYR go to NoCardPay2.
        click(design.findViewById(R.id.tv_imm_pay));
        NoCardPay2Activity pay = Robolectric.buildActivity(NoCardPay2Activity.class,
                started(NoCardPay2Activity.class)).setup().get();
        // The pay form asks the server for a token when it starts. waitForReply lets that reply be
        // handled before the form is used.
        waitForReply();
        // The price field shows the amount and the currency code separated by two spaces.
        assertEquals("21.43  EUR", ((EditText) pay.findViewById(R.id.et_price)).getText().toString());
        fillPayForm(pay, "13600000181", "王小明");
        // The card field shows the bank name, two spaces, then the card number as
        // CommonUtils.changeCardNum formats it.
        assertEquals("招商银行  " + com.qualatia.gfkgj.utils.CommonUtils.changeCardNum("6225880137001234"),
                ((TextView) pay.findViewById(R.id.tv_bankcard)).getText().toString());
        pay.findViewById(R.id.cc_btn_complete).performClick();
        TestServer.waitFor(pay::isFinishing);

        PurchaseHandlers.Order order = orderOf("13600000181").getValue();
        assertEquals("EUR", order.currency);
        assertEquals("21.43", order.amount.toPlainString());
        // Besides the euro amount, the order keeps its RMB value, 168.01, which is also the price
        // passed to the payment page below.
        assertEquals("168.01", order.rmbAmt.toPlainString());
        assertEquals("美国图像设计", order.goodsName);
        assertEquals("6225880137001234", order.cardNo);
        assertEquals("王小明", order.cardName);
        // After the order the form opens the payment page through ACTION_VIEW. The appkey is read
        // back from the URI itself, so only the other query values and the order number are
        // checked.
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.shop-gateway.example/app/h5/yinlian.html?appid=gfkgj-shop&appkey="
                        + browser.getData().getQueryParameter("appkey") + "&abbr=EUR&goods=美国图像设计&price=168.01&sn="
                        + order.orderNo, browser.getDataString());
        assertEquals("下单成功，请完成支付", TestServer.latestToast());
    }

    @Test
    public void withoutAnEmailTheGateLeadsToTheEmailScreen() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000182", "", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openGlobalPurchase(main);
        // An empty email makes the entry show a gate dialog instead of the goods list, and its
        // positive button starts the email reset screen.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先设置邮箱地址！",
                ((TextView) gate.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        gate.findViewById(com.baidu.ocr.ui.R.id.btn_positive).performClick();
        started(EmialResetActivity.class);
    }

    @Test
    public void malaysianGoodsArePaidInMyrThroughNoCardPay1() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000183", "buyer@example.com", "0");
        // With an empty intent the list shows its default goods, and data row 0 is priced in MYR.
        GolabChooseWayActivity goods = goodsList(new Intent());
        View books = goods(goods, 0);
        assertEquals("102.0", ((TextView) books.findViewById(R.id.tv_menony)).getText().toString());
        click(books.findViewById(R.id.tv_imm_pay));
        // MYR goods go to NoCardPay1, not NoCardPay2.
        NoCardPay1Activity pay = Robolectric.buildActivity(NoCardPay1Activity.class,
                started(NoCardPay1Activity.class)).setup().get();
        waitForReply();
        assertEquals("102.0  MYR", ((EditText) pay.findViewById(R.id.et_price)).getText().toString());
        fillPayForm(pay, "13600000183", "欧阳明月");
        pay.findViewById(R.id.cc_btn_complete).performClick();
        TestServer.waitFor(pay::isFinishing);

        Map.Entry<String, PurchaseHandlers.Order> order = orderOf("13600000183");
        assertEquals("MYR", order.getValue().currency);
        // The server stores two decimals, so the displayed 102.0 is recorded as 102.00.
        assertEquals("102.00", order.getValue().amount.toPlainString());
        assertEquals("168.00", order.getValue().rmbAmt.toPlainString());
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The MYR path opens the server's own h5 page with the order number (the map key) and the
        // RMB amount, rather than the external gateway.
        assertEquals(server.url() + "h5/noCardPay.html?orderNo=" + order.getKey() + "&rmbAmt=168.00",
                browser.getDataString());
    }

    @Test
    public void theGoodsPageOfPlanceOrderLeadsToThePayForm() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000184", "buyer@example.com", "0");
        // With the dash-separated limit the page lists two goods, and the second one carries 24.5.
        Intent usd = new Intent().putExtra("currency_type", "USD").putExtra("currency_limit", "25-24.5");
        PlanceOrderActivity order = Robolectric.buildActivity(PlanceOrderActivity.class, usd).setup().get();
        ListView list = (ListView) order.findViewById(R.id.lv_main);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("B0245_logo", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("价格 : 24.5 USD", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());
        // The row's down arrow starts NoCardPay2 with only that row's price as currency_limit.
        second.findViewById(R.id.iv_down).performClick();
        Intent pay = started(NoCardPay2Activity.class);
        assertEquals("24.5", pay.getStringExtra("currency_limit"));
        assertEquals("USD", pay.getStringExtra("currency_type"));

        NoCardPay2Activity form = Robolectric.buildActivity(NoCardPay2Activity.class, pay).setup().get();
        waitForReply();
        fillPayForm(form, "13600000184", "王小明");
        click(form.findViewById(R.id.cc_btn_complete));
        TestServer.waitFor(form::isFinishing);
        // The tapped row's goods name is carried into the order.
        assertEquals("B0245_logo", orderOf("13600000184").getValue().goodsName);
    }

    @Test
    public void thePayFormsWaitForTheirTokenAndChargeEveryCent() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000186", "buyer@example.com", "0");
        Intent intent = new Intent().putExtra("currency_type", "MYR").putExtra("currency_limit", "0.29")
                .putExtra("currency_title", "马来西亚图书");
        Intent card = new Intent().putExtra("cardNum", "6225880137001234").putExtra("bankName", "招商银行");
        Activity pay = null;
        for (Class<? extends Activity> form : Arrays.asList(NoCardPay2Activity.class, NoCardPay1Activity.class)) {
            // The toast record is cleared for each form so that latestToast belongs to this form's
            // tap.
            ShadowToast.reset();
            // complete is tapped before the token's reply is handled: the main looper has not run since the start
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(form, intent).create();
            pay = screen.get();
            // Only create() has run, so the card result is delivered by calling onActivityResult
            // directly with the JUMP_XYK request code.
            ReflectionHelpers.callInstanceMethod(pay, "onActivityResult", ClassParameter.from(int.class, NoCardPay1Activity.JUMP_XYK),
                    ClassParameter.from(int.class, 1), ClassParameter.from(Intent.class, card));
            ((EditText) pay.findViewById(R.id.et_phone)).setText("13600000186");
            ((EditText) pay.findViewById(R.id.et_name)).setText("王小明");
            // The tap comes before the token reply is handled, so each form has to refuse it with
            // the invalid-token toast instead of submitting.
            pay.findViewById(R.id.cc_btn_complete).performClick();
            // The screen is started, resumed and shown only after the tap.
            screen.start().resume().visible();
            assertEquals("accessToken无效，请重新进入", TestServer.latestToast());
        }
        // pay now holds the loop's last form, NoCardPay1. Once the token reply is handled, the
        // same tap places the order.
        waitForReply();
        click(pay.findViewById(R.id.cc_btn_complete));
        TestServer.waitFor(pay::isFinishing);
        // The 0.29 limit is charged exactly, to the cent.
        assertEquals("0.29", orderOf("13600000186").getValue().amount.toPlainString());
    }

    @Test
    public void payFormChecks() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000185", "buyer@example.com", "0");
        Intent intent = new Intent().putExtra("currency_type", "USD").putExtra("currency_limit", "25.0")
                .putExtra("currency_title", "美国PPT模板");
        NoCardPay2Activity pay = Robolectric.buildActivity(NoCardPay2Activity.class, intent).setup().get();
        waitForReply();
        int before = server.requests.size();
        EditText phone = (EditText) pay.findViewById(R.id.et_phone);
        EditText name = (EditText) pay.findViewById(R.id.et_name);
        View submit = pay.findViewById(R.id.cc_btn_complete);

        // Each tap fixes one field and meets the next check in turn: empty phone, a seven-digit
        // phone, empty cardholder, then no card chosen.
        click(submit);
        assertEquals("预留手机号不能为空！", TestServer.latestToast());
        phone.setText("1360000");
        click(submit);
        assertEquals("错误的手机号！", TestServer.latestToast());
        phone.setText("13600000185");
        click(submit);
        assertEquals("持卡人名称不能为空！", TestServer.latestToast());
        name.setText("王小明");
        // Cleared so that the last toast cannot be left over from the previous tap.
        ShadowToast.reset();
        click(submit);
        assertEquals("请选择需要支付的信用卡！", TestServer.latestToast());

        // None of the refused taps finishes the form, sends a request or creates an order.
        assertFalse(pay.isFinishing());
        assertEquals(before, server.requests.size());
        assertNull(orderOf("13600000185"));
    }
}
