/*
 * Tests the income statistics page and its withdrawal button against orders and withdrawals added
 * to the earnings server area. earnings() gives a merchant orders of several types, each shown on
 * its own income line. Depending on whether the total reaches the 100.5 threshold, the button
 * opens the withdrawal web page or shows a toast explaining why not. A third test removes the
 * session first and expects a toast, zero totals and no page.
 */
package com.qualatia.gfkgj;

import android.content.Intent;

import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.newActivity.InComeStatisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EarningsHandlers;

import static com.qualatia.gfkgj.EarningsTestSupport.DAY;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: the income statistics from the wealth tab, and the withdrawal behind the 100.5 threshold. */
@RunWith(RobolectricTestRunner.class)
public class InComeStatisActivityTest {

    /** Orders of a merchant of phone that earn it 109.5 in all. */
    private static void earnings(EarningsHandlers area, String phone, String merchant) throws Exception {
        EarningsTestSupport.merchant(merchant, "商户" + merchant.substring(9), phone, "1");
        long t = System.currentTimeMillis() - DAY;
        // By the assertions below, each order type feeds one line: type 2 gives 60 to income, 1
        // gives 30 to balance, 7 gives 5.5 to foreign income, 4 gives 10 to recommendation and 6
        // gives 4 to bonus.
        area.addOrder(merchant, phone, "2", 20000, 60, t);
        area.addOrder(merchant, phone, "1", 10000, 30, t);
        area.addOrder(merchant, phone, "7", 1000, 5.5, t);
        area.addOrder(merchant, phone, "4", 298, 10, t);
        area.addOrder(merchant, phone, "6", 0, 4, t);
        // This order's tranSts is set to "3", and its 27 appears in no total: 60 + 30 + 5.5 + 10 +
        // 4 = 109.5.
        area.addOrder(merchant, phone, "2", 9000, 27, t).tranSts = "3";
    }

    @Test
    public void aboveTheThresholdTheWithdrawalPageOpens() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000101", "收益一");
        earnings(area, "13500000101", "13500000102");

        InComeStatisActivity page = EarningsTestSupport.openFromWealthTab(R.id.rl_income_statis);
        // Totals arrive asynchronously, and the page shows 0.00 until then.
        TestServer.waitFor(() -> !"0.00".equals(text(page, R.id.tv_all_income)));
        assertEquals("60.0", text(page, R.id.tv_income));
        assertEquals("30.0", text(page, R.id.tv_balance));
        assertEquals("5.5", text(page, R.id.tv_foreign_income));
        assertEquals("10.0", text(page, R.id.tv_recommecd_balance));
        assertEquals("4.0", text(page, R.id.tv_bouns));
        assertEquals("109.5", text(page, R.id.tv_all_income));

        page.findViewById(R.id.iv_immadite_out).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserX5Activity.class.getName(), web.getComponent().getClassName());
        // The withdrawal page receives the session id and the 0.5 fee in its query.
        assertEquals(API.BASE_H5_URL + "#/newTixian?sessionid=s-13500000101&wdFeeAmt=0.5", web.getStringExtra("url"));
        assertEquals("提现", web.getStringExtra("title"));
    }

    @Test
    public void belowTheThresholdAToastSaysWhy() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000111", "收益二");
        earnings(area, "13500000111", "13500000112");
        // These two withdrawals bring the total from 109.5 down to the 100.0 checked below, under
        // the 100.5 threshold.
        area.addWithdrawal("13500000111", 9, System.currentTimeMillis() - DAY, "2");
        area.addWithdrawal("13500000111", 50, System.currentTimeMillis() - DAY, "3");

        InComeStatisActivity page = EarningsTestSupport.openFromWealthTab(R.id.rl_income_statis);
        TestServer.waitFor(() -> !"0.00".equals(text(page, R.id.tv_all_income)));
        assertEquals("100.0", text(page, R.id.tv_all_income));

        page.findViewById(R.id.iv_immadite_out).performClick();
        // No activity starts, and the toast gives the 100 minimum plus the 0.5 fee.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("可收益金额大于100.5元（其中提现最小金额：100元，提现手续续费：0.5元）才可以提现", TestServer.latestToast());
    }

    @Test
    public void anExpiredSessionIsToldInAToast() throws Exception {
        EarningsTestSupport.loggedIn("13500000121", "收益三");
        // Dropping the session makes the page's own request fail as logged out.
        TestServer.get().sessions.remove("s-13500000121");

        // (the main screen would log out first: its own calls get resCode 1901)
        InComeStatisActivity page = Robolectric.buildActivity(InComeStatisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InComeStatisActivity.class).putExtra("wdFeeAmt", 0.5)).setup().get();
        TestServer.waitFor(() -> "登录已失效，请重新登录".equals(TestServer.latestToast()));
        // The totals stay at 0.00, and the withdrawal tap starts nothing.
        assertEquals("0.00", text(page, R.id.tv_all_income));
        page.findViewById(R.id.iv_immadite_out).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
