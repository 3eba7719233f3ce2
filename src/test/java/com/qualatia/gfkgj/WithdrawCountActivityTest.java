/*
 * Drives the cashier keypad and the channel list that follows it under Robolectric against the
 * shared test server. Screens are moved through with CardsTestSupport helpers, and
 * RepaymentChoiceActivityTest's helpers read and tap the channels. The first test goes from the
 * home page to a channel's pay page. The second builds the cashier directly and checks the
 * keypad's caps and each channel's single-payment limits.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.newActivity.RepaymentChoiceActivity;
import com.qualatia.gfkgj.activity.newActivity.WithdrawCountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GfkgjServer;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.row;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16: collect a payment at the cashier, then a receiving channel. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCountActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Clicks each key in the order given, as a user would type them on the keypad.
     */
    private static void keys(WithdrawCountActivity cashier, int... ids) {
        for (int id : ids) {
            click(cashier.getWindow().getDecorView(), id);
        }
    }

    private static String amount(WithdrawCountActivity cashier) {
        return text(cashier.getWindow().getDecorView(), R.id.tv_withdraw_price);
    }

    @Test
    public void collectAPaymentFromTheHomePage() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001601", "陈一", "440305198503150024", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.ll_xiaohuai);

        WithdrawCountActivity cashier = next(WithdrawCountActivity.class);
        assertEquals("收银台", text(cashier.getWindow().getDecorView(), R.id.common_title_title));
        // Traced: 5 gives "5", 00 gives "500", the dot gives "500.", 2 and 5 give "500.25", and
        // the 9 is dropped because a third decimal is refused.
        keys(cashier, R.id.tv_withdraw_5, R.id.tv_withdraw_00, R.id.tv_withdraw_dot, R.id.tv_withdraw_2,
                R.id.tv_withdraw_5, R.id.tv_withdraw_9);
        assertEquals("500.25", amount(cashier));
        // Delete removes the last character only: "500.25" becomes "500.2".
        keys(cashier, R.id.layout_withdraw_del);
        assertEquals("500.2", amount(cashier));
        click(cashier.getWindow().getDecorView(), R.id.tv_withdraw_sumit);

        RepaymentChoiceActivity channels = next(RepaymentChoiceActivity.class);
        assertEquals("银联快捷", text(channels.getWindow().getDecorView(), R.id.common_title_title));
        RecyclerView list = RepaymentChoiceActivityTest.channels(channels, 2);
        assertEquals("费率：0.55%+2元/笔", text(row(list, 0), R.id.tv_channelrate));
        assertEquals("单笔：10元~20000元", text(row(list, 0), R.id.tv_singlelimt));
        Intent page = RepaymentChoiceActivityTest.tapChannel(list, 0);
        // The first channel's limit is 10 to 20000 yuan, so 500.2 passes and the tap opens its pay
        // page with the typed amount unchanged.
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "h5/pay_c1.html?sessionid="));
        assertTrue(page.getStringExtra("url").endsWith("&money=500.2"));
        assertEquals("收款", page.getStringExtra("title"));
    }

    @Test
    public void theAmountAndTheChannelLimits() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001611", "陈二", "330106199207204416", "1");
        // Built directly from its class, without the home page, so its intent comes from
        // Robolectric and not from the app.
        WithdrawCountActivity cashier = Robolectric.buildActivity(WithdrawCountActivity.class).setup().get();
        View root = cashier.getWindow().getDecorView();
        assertEquals("请输入提现金额！", clickForToast(root, R.id.tv_withdraw_sumit));
        // The keypad stops at 100000 and at two decimals.
        keys(cashier, R.id.tv_withdraw_1, R.id.tv_withdraw_00, R.id.tv_withdraw_00, R.id.tv_withdraw_0,
                R.id.tv_withdraw_0, R.id.tv_withdraw_dot, R.id.tv_withdraw_5);
        // Traced: 1, 00, 00 and 0 give "100000". The next 0 would make 1000000 and is refused, the
        // dot gives "100000.", and the 5 is refused because the amount may not pass 100000.
        assertEquals("100000.", amount(cashier));
        // Seven deletes clear the seven characters of "100000." back to an empty amount.
        for (int i = 0; i < 7; i++) {
            keys(cashier, R.id.layout_withdraw_del);
        }
        // The third 5 is dropped at two decimals, leaving "1.55"; four deletes below then clear
        // it, so the amount becomes just "5".
        keys(cashier, R.id.tv_withdraw_1, R.id.tv_withdraw_dot, R.id.tv_withdraw_5, R.id.tv_withdraw_5, R.id.tv_withdraw_5);
        assertEquals("1.55", amount(cashier));
        for (int i = 0; i < 4; i++) {
            keys(cashier, R.id.layout_withdraw_del);
        }
        keys(cashier, R.id.tv_withdraw_5);

        click(root, R.id.tv_withdraw_sumit);
        RepaymentChoiceActivity low = next(RepaymentChoiceActivity.class);
        RecyclerView list = RepaymentChoiceActivityTest.channels(low, 2);
        // Resetting first makes latestToast report the toast from this tap, not an earlier one.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.ll_item_all).performClick();
        // 5 is below the first channel's 10-yuan minimum.
        assertEquals("不能低于单笔最低额度！", TestServer.latestToast());

        // The cashier is still held, so typing continues after its "5": four zeros give 50000,
        // above the first channel's 20000 maximum.
        keys(cashier, R.id.tv_withdraw_0, R.id.tv_withdraw_0, R.id.tv_withdraw_0, R.id.tv_withdraw_0);
        assertEquals("50000", amount(cashier));
        click(root, R.id.tv_withdraw_sumit);
        RepaymentChoiceActivity high = next(RepaymentChoiceActivity.class);
        list = RepaymentChoiceActivityTest.channels(high, 2);
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.ll_item_all).performClick();
        assertEquals("不能高于单笔最高额度！", TestServer.latestToast());
        // The large channel takes 50000, but the user has not registered with it: its register page.
        Intent page = RepaymentChoiceActivityTest.tapChannel(list, 1);
        assertTrue(page.getStringExtra("url").startsWith(server.url() + "h5/register_c2.html?sessionid="));
        // The typed "50000" reaches this page's URL as "50000.0", unlike the "500.2" passed
        // through unchanged in the first test.
        assertTrue(page.getStringExtra("url").endsWith("&money=50000.0"));
    }
}
