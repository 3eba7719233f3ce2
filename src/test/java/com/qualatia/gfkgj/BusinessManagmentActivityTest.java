/*
 * Tests the merchant management screen, which is opened from the wealth tab for a logged-in area
 * user. Two direct merchants are stored under that user and one more under the first of them.
 * Three orders by the first merchant are added, one of them with tranSts "3". The test waits for
 * both tab badges and checks the direct and all-level counts. It then checks the direct list's
 * contribution lines and opens the first merchant's detail screen to check its fields. All figures
 * come from the records set up here through EarningsTestSupport.
 */
package com.qualatia.gfkgj;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.qualatia.gfkgj.activity.newActivity.BusinessManagmentActivity;
import com.qualatia.gfkgj.activity.newActivity.BusinessPersonDetailActivity;
import com.qualatia.gfkgj.utils.PublicMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.EarningsHandlers;
import server.GfkgjServer;

import static com.qualatia.gfkgj.EarningsTestSupport.DAY;
import static com.qualatia.gfkgj.EarningsTestSupport.rows;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static org.junit.Assert.assertEquals;

/** Job 34: the direct and all downline merchants with their count badges, and a merchant's detail. */
@RunWith(RobolectricTestRunner.class)
public class BusinessManagmentActivityTest {

    @Test
    public void merchantsTheirBadgesAndADetail() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000401", "商户主");
        GfkgjServer.User a = EarningsTestSupport.merchant("13500000402", "甲商户", "13500000401", "1");
        // Level "2" is shown as 代理商 on the detail screen.
        a.level = "2";
        a.registerTime = System.currentTimeMillis() - 30 * DAY;
        GfkgjServer.User b = EarningsTestSupport.merchant("13500000403", "乙商户", "13500000401", "0");
        b.registerTime = System.currentTimeMillis() - 20 * DAY;
        EarningsTestSupport.merchant("13500000404", "丙商户", "13500000402", "1");
        long t = System.currentTimeMillis() - DAY;
        area.addOrder(a.phone, "13500000401", "2", 10000, 30, t);
        area.addOrder(a.phone, "13500000401", "1", 5000, 12.5, t);
        // The totals below leave out this third order: flow 10000 + 5000 = 15000 and contribution
        // 30 + 12.5 = 42.5, so its 7000 and 21 are not counted.
        area.addOrder(a.phone, "13500000401", "2", 7000, 21, t).tranSts = "3";

        BusinessManagmentActivity merchants = EarningsTestSupport.openFromWealthTab(R.id.rl_business_managment);
        ViewGroup tabs = (ViewGroup) merchants.findViewById(R.id.tab_bottom_layout);
        // Both badges become visible only after the server's counts arrive, so the test waits for
        // the two together.
        TestServer.waitFor(() -> tabs.getChildAt(0).findViewById(R.id.tab_business_messages).getVisibility() == View.VISIBLE
                && tabs.getChildAt(1).findViewById(R.id.tab_business_messages).getVisibility() == View.VISIBLE);
        assertEquals("2", text(tabs.getChildAt(0), R.id.tab_business_messages));
        // Three in all: the two direct merchants plus the one under 甲商户.
        assertEquals("3", text(tabs.getChildAt(1), R.id.tab_business_messages));

        ViewPager pager = (ViewPager) merchants.findViewById(R.id.vp_pager);
        RecyclerView direct = (RecyclerView) pager.getChildAt(0).findViewById(R.id.rc_gloable);
        List<String> names = new ArrayList<>();
        for (View row : rows(direct, R.id.tv_distribution_name)) {
            names.add(text(row, R.id.tv_distribution_name) + " " + text(row, R.id.tv_distribution_earning));
        }
        // 乙商户 has no orders, so its contribution shows as 0.0.
        assertEquals(java.util.Arrays.asList("甲商户 分润贡献  ￥42.5", "乙商户 分润贡献  ￥0.0"), names);

        // The first row is 甲商户, whose detail is then opened.
        rows(direct, R.id.tv_distribution_name).get(0).performClick();
        BusinessPersonDetailActivity detail = EarningsTestSupport.next();
        // The detail fields fill in after the server replies, so the test waits for the name.
        TestServer.waitFor(() -> !text(detail, R.id.tv_detail_name).isEmpty());
        assertEquals("甲商户", text(detail, R.id.tv_detail_name));
        assertEquals("代理商", text(detail, R.id.iv_level));
        assertEquals("手机号：13500000402", text(detail, R.id.tv_detail_phone));
        // The expected date is formatted with the app's own helper from the stored register time.
        assertEquals(PublicMethods.GetCurrentData(a.registerTime), text(detail, R.id.card_name));
        assertEquals("已实名", text(detail, R.id.tv_identfy));
        assertEquals("商户主", text(detail, R.id.tv_recommend_name));
        assertEquals("15000.0", text(detail, R.id.tv_current_flows));
        assertEquals("42.5", text(detail, R.id.tv_current_contribute));
        // One merchant, 丙商户, sits under 甲商户.
        assertEquals("1", text(detail, R.id.tv_next_counts));
    }
}
