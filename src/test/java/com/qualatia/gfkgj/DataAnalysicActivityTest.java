/*
 * Checks the earnings-analysis screen opened from the wealth tab: day and month sums in its list
 * and bar chart, and merchant counts under a referrer. Each test seeds users and orders on the
 * server, opens the screen, takes one page of its ViewPager and reads the rows laid out by
 * EarningsTestSupport.rows. Toggle clicks switch the period or the scope, and the test waits for
 * the row count that the new reply brings.
 */
package com.qualatia.gfkgj;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.qualatia.gfkgj.activity.newActivity.DataAnalysicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.EarningsHandlers;

import static com.qualatia.gfkgj.EarningsTestSupport.DAY;
import static com.qualatia.gfkgj.EarningsTestSupport.monthsBack;
import static com.qualatia.gfkgj.EarningsTestSupport.rows;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static org.junit.Assert.assertEquals;

/** Job 35: the earnings by week and by half-year, chart and list, and the merchant counts. */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysicActivityTest {

    /**
     * Maps each row's title to its number in list order. LinkedHashMap keeps that order, and a
     * repeated title would overwrite the earlier entry.
     */
    private static Map<String, String> shown(RecyclerView list) {
        Map<String, String> shown = new LinkedHashMap<>();
        for (View row : rows(list, R.id.analyze_title)) {
            shown.put(text(row, R.id.analyze_title), text(row, R.id.tv_numbers));
        }
        return shown;
    }

    /**
     * Counts the chart's bars by reading the first data set's private "values" list through
     * reflection.
     */
    private static int bars(View page) {
        BarChart chart = (BarChart) page.findViewById(R.id.mChart);
        return ((List<?>) ReflectionHelpers.getField(chart.getData().getDataSetByIndex(0), "values")).size();
    }

    @Test
    public void weekVersusHalfYear() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000501", "分析一");
        EarningsTestSupport.merchant("13500000502", "分析商户", "13500000501", "1");
        long now = System.currentTimeMillis();
        // The fifth argument is what a day row shows: 5 today and 7 two days back. The tranType
        // "1" order of 100 belongs to the second tab, and the order two months back appears only
        // in the half-year view.
        area.addOrder("13500000502", "13500000501", "2", 2000, 5, now - 1000);
        area.addOrder("13500000502", "13500000501", "2", 3000, 7, now - 2 * DAY);
        area.addOrder("13500000502", "13500000501", "1", 9000, 100, now - 1000);
        area.addOrder("13500000502", "13500000501", "2", 8000, 20, monthsBack(2));

        DataAnalysicActivity analysis = EarningsTestSupport.openFromWealthTab(R.id.rl_data_analysic);
        View payments = ((ViewPager) analysis.findViewById(R.id.vp_pager)).getChildAt(0);
        RecyclerView list = (RecyclerView) payments.findViewById(R.id.rc_list);
        // The week view holds seven day rows, so the day six days back, with no orders, shows 0.0.
        TestServer.waitFor(() -> rows(list, R.id.analyze_title).size() == 7);
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        Map<String, String> week = shown(list);
        assertEquals("5.0", week.get(day.format(now)));
        assertEquals("7.0", week.get(day.format(now - 2 * DAY)));
        assertEquals("0.0", week.get(day.format(now - 6 * DAY)));
        assertEquals(7, bars(payments));

        // constact_all switches to six month rows, oldest first, so row 5 is the current month and
        // two months back sums to 20.0.
        payments.findViewById(R.id.constact_all).performClick();
        TestServer.waitFor(() -> rows(list, R.id.analyze_title).size() == 6);
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        Map<String, String> halfYear = shown(list);
        assertEquals("20.0", halfYear.get(month.format(monthsBack(2))));
        assertEquals("0.0", halfYear.get(month.format(monthsBack(5))));
        assertEquals(month.format(monthsBack(0)), text(rows(list, R.id.analyze_title).get(5), R.id.analyze_title));
        assertEquals(6, bars(payments));

        // the week, then the half-year again, both picked before a reply: only the half-year shows
        payments.findViewById(R.id.constact_group).performClick();
        payments.findViewById(R.id.constact_all).performClick();
        // Waits for both replies. The week's reply, answered in between, must not replace the
        // half-year rows and bars.
        TestServer.allReplied();
        assertEquals(6, rows(list, R.id.analyze_title).size());
        assertEquals(6, bars(payments));

        // the second tab sums the repayments (tranType 1)
        View repayments = ((ViewPager) analysis.findViewById(R.id.vp_pager)).getChildAt(1);
        // Today's 100 on the second page comes from the tranType "1" order.
        assertEquals("100.0", shown((RecyclerView) repayments.findViewById(R.id.rc_list)).get(day.format(now)));
    }

    @Test
    public void merchantCountsAllVersusDirect() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000511", "分析二");
        // 512 and 513 were referred directly by 511 and 514 through 512. The flag "1" marks 512
        // and 514.
        EarningsTestSupport.merchant("13500000512", "直推甲", "13500000511", "1");
        EarningsTestSupport.merchant("13500000513", "直推乙", "13500000511", "0");
        EarningsTestSupport.merchant("13500000514", "间推丙", "13500000512", "1");
        long t = System.currentTimeMillis() - DAY;
        area.addOrder("13500000512", "13500000511", "2", 12000, 36, t);
        area.addOrder("13500000514", "13500000511", "1", 3000, 6, t);

        DataAnalysicActivity analysis = EarningsTestSupport.openFromWealthTab(R.id.rl_data_analysic);
        // The fourth page holds the merchant counts.
        View merchants = ((ViewPager) analysis.findViewById(R.id.vp_pager)).getChildAt(3);
        RecyclerView list = (RecyclerView) merchants.findViewById(R.id.rc_list);
        TestServer.waitFor(() -> rows(list, R.id.analyze_title).size() == 7);
        Map<String, String> all = shown(list);
        // All three merchants count as registered and two have flag "1". 512 paid once with 12000,
        // which is over 10000, and 514 repaid once with 3000. 512 has referred one person.
        assertEquals("3", all.get("注册人数"));
        assertEquals("2", all.get("实名人数"));
        assertEquals("1", all.get("刷卡超过一次"));
        assertEquals("1", all.get("还款超过一次"));
        assertEquals("1", all.get("刷卡超过1万"));
        assertEquals("0", all.get("还款超过1万"));
        assertEquals("1", all.get("直推一人"));
        assertEquals("注册人数", text(rows(list, R.id.analyze_title).get(0), R.id.analyze_title));

        // constact_all narrows the counts to direct referrals: 512 and 513 remain, one with flag
        // "1", and 514's repayment drops out.
        merchants.findViewById(R.id.constact_all).performClick();
        TestServer.waitFor(() -> "2".equals(shown(list).get("注册人数")));
        Map<String, String> direct = shown(list);
        assertEquals("1", direct.get("实名人数"));
        assertEquals("0", direct.get("还款超过一次"));
        assertEquals("1", direct.get("直推一人"));
    }
}
