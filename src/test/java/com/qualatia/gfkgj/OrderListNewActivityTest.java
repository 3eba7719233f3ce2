package com.qualatia.gfkgj;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.qualatia.gfkgj.activity.newActivity.OrderDetailsActivity;
import com.qualatia.gfkgj.activity.newActivity.OrderListActivity;
import com.qualatia.gfkgj.activity.newActivity.OrderListNewActivity;
import com.qualatia.gfkgj.adapter.BaseQuicOrderListAdapter;
import com.qualatia.gfkgj.adapter.BaseQuicShouKuanAdapter;
import com.qualatia.gfkgj.utils.PublicMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.EarningsHandlers;

import static com.qualatia.gfkgj.EarningsTestSupport.monthsBack;
import static com.qualatia.gfkgj.EarningsTestSupport.rows;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static com.qualatia.gfkgj.EarningsTestSupport.thisMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 33: the bills screen (collections and earnings tabs, month total and pie chart) and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListNewActivityTest {

    private static String month(int back) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(monthsBack(back));
        return String.valueOf(c.get(java.util.Calendar.MONTH) + 1);
    }

    /** This month: two own collections and three earnings from the merchant; one earning last month. */
    private static EarningsHandlers.Order[] seed(String phone, String merchant) throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn(phone, "账单" + phone.substring(9));
        EarningsTestSupport.merchant(merchant, "商户" + merchant.substring(9), phone, "1");
        long t = thisMonth();
        EarningsHandlers.Order paid = area.addOrder(phone, null, "2", 1000, 0, t - 4000);
        paid.txnCardNo = "6225****1111";
        EarningsHandlers.Order failed = area.addOrder(phone, null, "2", 800, 0, t - 5000);
        failed.tranSts = "3";
        EarningsHandlers.Order swipe = area.addOrder(merchant, phone, "2", 10000, 30, t - 3000);
        swipe.txnCardNo = "6217****2222";
        area.addOrder(merchant, phone, "4", 298, 50, t - 2000);
        EarningsHandlers.Order overseas = area.addOrder(merchant, phone, "7", 1000, 2.5, t - 1000);
        area.addOrder(merchant, phone, "2", 5000, 15, monthsBack(1));
        return new EarningsHandlers.Order[] {paid, swipe, overseas};
    }

    static RecyclerView list(OrderListNewActivity bills, Class<?> adapter) {
        ViewPager pager = (ViewPager) bills.findViewById(R.id.vp_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.rc_gloable);
            if (adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError("no list with " + adapter);
    }

    /** The pie's slices (y values) and whether it writes them. */
    private static List<Float> slices(PieChart chart) {
        PieData data = chart.getData();
        Object set = ReflectionHelpers.getField(data, "dataSet");
        List<Float> ys = new ArrayList<>();
        for (Object entry : (List<?>) ReflectionHelpers.getField(set, "values")) {
            ys.add((Float) ReflectionHelpers.getField(entry, "y"));
        }
        return ys;
    }

    @Test
    public void collectionsEarningsAndAnOrdersDetail() throws Exception {
        EarningsHandlers.Order[] orders = seed("13500000301", "13500000302");

        OrderListNewActivity bills = EarningsTestSupport.openFromWealthTab(R.id.rl_order_list);
        RecyclerView collections = list(bills, BaseQuicShouKuanAdapter.class);
        TestServer.waitFor(() -> rows(collections, R.id.tv_tran_numbers).size() == 2);
        List<View> rows = rows(collections, R.id.tv_tran_numbers);
        assertEquals("1000.0", text(rows.get(0), R.id.tv_tixian_number));
        assertEquals("成功", text(rows.get(0), R.id.tv_flow_teyp));
        assertEquals("交易卡号：6225****1111", text(rows.get(0), R.id.tv_tran_numbers));
        assertEquals("订单编号：" + orders[0].tranId, text(rows.get(0), R.id.tv_numbers));
        assertEquals("失败", text(rows.get(1), R.id.tv_flow_teyp));

        ((ViewGroup) bills.findViewById(R.id.tab_bottom_layout)).getChildAt(1).performClick();
        RecyclerView earnings = list(bills, BaseQuicOrderListAdapter.class);
        TestServer.waitFor(() -> rows(earnings, R.id.tv_numbers).size() == 3 && "82.5".equals(text(earnings, R.id.tv_title_number)));
        assertEquals(month(0) + "月总收益（元）", text(earnings, R.id.title_note));
        assertEquals("82.5", text(earnings, R.id.tv_title_number));
        assertEquals("下级交易收益  ￥30.0", text(earnings, R.id.tv_order_item1));
        assertEquals("升级收益  ￥50.0", text(earnings, R.id.tv_order_item2));
        assertEquals("境外消费收益  ￥2.5", text(earnings, R.id.tv_order_item5));
        PieChart pie = (PieChart) earnings.findViewById(R.id.chart1);
        assertEquals(java.util.Arrays.asList(30f, 50f, 0f, 0f, 2.5f), slices(pie));
        rows = rows(earnings, R.id.tv_numbers);
        assertEquals("商户：境外消费", text(rows.get(0), R.id.tv_txflow));
        assertEquals("+30.0", text(rows.get(2), R.id.tv_tixian_number));
        assertEquals("交易金额：￥10000.0", text(rows.get(2), R.id.tv_txnAmount));

        rows.get(0).performClick();
        assertEquals("境外消费暂无详情", TestServer.latestToast());
        assertNull(EarningsTestSupport.next());

        rows.get(2).performClick();
        OrderDetailsActivity detail = EarningsTestSupport.next();
        TestServer.waitFor(() -> !text(detail, R.id.tv_order_number).isEmpty());
        assertEquals(orders[1].tranId, text(detail, R.id.tv_order_number));
        assertEquals(PublicMethods.GetCurrentData(orders[1].txnTm), text(detail, R.id.tv_order_time));
        assertEquals("￥10000.0", text(detail, R.id.tv_order_account));
        assertEquals("6217****2222", text(detail, R.id.tv_order_charge));
        assertEquals("30.0", text(detail, R.id.tv_other_charge));
        assertEquals("商户02：13500000302", text(detail, R.id.tv_order_phone));
    }

    @Test
    public void aMonthWithoutEarningsShowsNoneAndAZeroTotal() throws Exception {
        seed("13500000311", "13500000312");

        OrderListNewActivity bills = EarningsTestSupport.openFromWealthTab(R.id.rl_order_list);
        ((ViewGroup) bills.findViewById(R.id.tab_bottom_layout)).getChildAt(1).performClick();
        RecyclerView earnings = list(bills, BaseQuicOrderListAdapter.class);
        TestServer.waitFor(() -> rows(earnings, R.id.tv_numbers).size() == 3 && "82.5".equals(text(earnings, R.id.tv_title_number)));

        EarningsTestSupport.pickMonth(bills, 3);
        // the total and the list come from two replies
        TestServer.waitFor(() -> "0.0".equals(text(earnings, R.id.tv_title_number)) && rows(earnings, R.id.tv_numbers).isEmpty());
        assertEquals(month(3) + "月总收益（元）", text(earnings, R.id.title_note));
        assertEquals(java.util.Arrays.asList(0f, 0f, 0f, 0f, 0f), slices((PieChart) earnings.findViewById(R.id.chart1)));
        assertFalse((Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(
                ((PieChart) earnings.findViewById(R.id.chart1)).getData(), "dataSet"), "drawValues"));
    }

    @Test
    public void theOlderBillScreenShowsTheMonthsEarnings() throws Exception {
        seed("13500000321", "13500000322");

        OrderListActivity bills = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView earnings = (RecyclerView) bills.findViewById(R.id.rc_gloable);
        TestServer.waitFor(() -> rows(earnings, R.id.tv_numbers).size() == 3 && "82.5".equals(text(bills, R.id.tv_title_number)));
        assertEquals("升级收益  ￥50.0", text(bills, R.id.tv_order_item2));
        assertTrue(bills.findViewById(R.id.ll_anaylze).getVisibility() == View.VISIBLE);

        EarningsTestSupport.pickMonth(bills, 1);
        TestServer.waitFor(() -> rows(earnings, R.id.tv_numbers).size() == 1 && "15.0".equals(text(bills, R.id.tv_title_number)));
        assertEquals("+15.0", text(rows(earnings, R.id.tv_numbers).get(0), R.id.tv_tixian_number));

        // this month, then last month again, both picked before a reply: only last month's earnings show
        EarningsTestSupport.pickMonth(bills, 0);
        EarningsTestSupport.pickMonth(bills, 1);
        TestServer.allReplied();
        assertEquals(1, rows(earnings, R.id.tv_numbers).size());
        assertEquals("15.0", text(bills, R.id.tv_title_number));
    }
}
