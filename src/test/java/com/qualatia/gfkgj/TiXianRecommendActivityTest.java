/*
 * Checks the monthly withdrawal list against records seeded on the test server: the current
 * month's total and rows, a record's detail page, and switching months with the calendar. Records
 * are seeded at the start of this month or some months back, and the screen's title shows the
 * chosen month.
 */
package com.qualatia.gfkgj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.qualatia.gfkgj.activity.newActivity.TiXianDetailsActivity;
import com.qualatia.gfkgj.activity.newActivity.TiXianRecommendActivity;
import com.qualatia.gfkgj.utils.PublicMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import server.EarningsHandlers;

import static com.qualatia.gfkgj.EarningsTestSupport.monthsBack;
import static com.qualatia.gfkgj.EarningsTestSupport.rows;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static com.qualatia.gfkgj.EarningsTestSupport.thisMonth;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the withdrawal records of a month, picked with the calendar, and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class TiXianRecommendActivityTest {

    /**
     * Calendar months count from 0, so 1 is added to match the title, for example January as 1.
     */
    private static int month(int back) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthsBack(back));
        return c.get(Calendar.MONTH) + 1;
    }

    @Test
    public void monthlyRecordsAndTheirDetail() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000201", "提现一");
        long now = thisMonth();
        // Two records in this month and two in the previous one. The status values are passed
        // through unchanged, and each record's time decides the month it is listed under.
        EarningsHandlers.Withdrawal first = area.addWithdrawal("13500000201", 200, now - 2000, "2");
        area.addWithdrawal("13500000201", 150, now - 1000, "1");
        area.addWithdrawal("13500000201", 300, monthsBack(1), "3");
        area.addWithdrawal("13500000201", 120, monthsBack(1) + 1000, "2");

        TiXianRecommendActivity records = EarningsTestSupport.openFromWealthTab(R.id.rl_tixian_record);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rc_gloable);
        // The list is filled after the server's reply, so the test waits for exactly this month's
        // two rows.
        TestServer.waitFor(() -> rows(list, R.id.tv_numbers).size() == 2);
        assertEquals(month(0) + "月总提现（元）", text(records, R.id.title_note));
        // 200 + 150 = 350. Both records of this month are counted in the total.
        assertEquals("￥350.0", text(records, R.id.tv_title_number));
        List<View> rows = rows(list, R.id.tv_numbers);
        // The record with the later time (now - 1000) is listed first, with its amount negated.
        assertEquals("-150.0", text(rows.get(0), R.id.tv_tixian_number));
        assertEquals("-200.0", text(rows.get(1), R.id.tv_tixian_number));
        assertEquals("手续费：￥0.5", text(rows.get(1), R.id.tv_txnAmount));
        assertEquals("订单号：" + first.tranId, text(rows.get(1), R.id.tv_numbers));

        // Opening the older row's detail, which is the seeded 200 record.
        rows.get(1).performClick();
        TiXianDetailsActivity detail = EarningsTestSupport.next();
        assertEquals(first.tranId, text(detail, R.id.tv_order_number));
        assertEquals(PublicMethods.GetCurrentData(first.txnTm), text(detail, R.id.tv_order_time));
        assertEquals("￥200.0", text(detail, R.id.tv_order_menoy));
        assertEquals(first.corgTranId, text(detail, R.id.tv_order_name));
        assertEquals("6222****0021", text(detail, R.id.tv_order_account));
        assertEquals("￥0.5", text(detail, R.id.tv_order_charge));
        assertEquals("0.3%", text(detail, R.id.tv_other_charge));
        // A record with status "2" shows the success icon on its detail page.
        assertEquals(R.drawable.order_success, shadowOf(((ImageView) detail.findViewById(R.id.iv_status3)).getDrawable()).getCreatedFromResId());

        // last month: the failed withdrawal is listed, not summed
        EarningsTestSupport.pickMonth(records, 1);
        // The wait checks the total as well as the row count, because the old month also has two
        // rows and the count alone would pass before the reload.
        TestServer.waitFor(() -> rows(list, R.id.tv_numbers).size() == 2 && "￥120.0".equals(text(records, R.id.tv_title_number)));
        assertEquals(month(1) + "月总提现（元）", text(records, R.id.title_note));
        // 300 + 120 would be 420, but the total is 120: the status "3" record is listed and left
        // out of the sum.
        assertEquals("-120.0", text(rows(list, R.id.tv_numbers).get(0), R.id.tv_tixian_number));
    }

    @Test
    public void aMonthWithoutWithdrawalsShowsNone() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000211", "提现二");
        area.addWithdrawal("13500000211", 200, thisMonth(), "2");

        TiXianRecommendActivity records = EarningsTestSupport.openFromWealthTab(R.id.rl_tixian_record);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rc_gloable);
        // Waits for the single record of this month before switching away from it.
        TestServer.waitFor(() -> rows(list, R.id.tv_numbers).size() == 1);

        EarningsTestSupport.pickMonth(records, 3);
        // Three months back holds no records, so the total drops to zero and the list is empty.
        TestServer.waitFor(() -> "￥0.0".equals(text(records, R.id.tv_title_number)));
        assertEquals(month(3) + "月总提现（元）", text(records, R.id.title_note));
        assertEquals(0, rows(list, R.id.tv_numbers).size());
    }
}
