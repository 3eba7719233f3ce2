/*
 * Checks that the repayment plan screen sorts a user's plans onto three pager pages (running,
 * succeeded and failed) and shows each plan's fields. The test adds three plans to the earnings
 * server area with steps whose status codes decide the sorting. By the assertions, "1" is a
 * success, "0" a pending step and "2" a failure with its reason. It then opens the screen from the
 * wealth tab and waits until each page lists exactly one plan.
 */
package com.qualatia.gfkgj;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualatia.gfkgj.activity.newActivity.HuanKuanManagmentActivity;
import com.qualatia.gfkgj.utils.PublicMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.EarningsHandlers;
import server.EarningsHandlers.Step;
import server.PlanHandlers;

import static com.qualatia.gfkgj.EarningsTestSupport.DAY;
import static com.qualatia.gfkgj.EarningsTestSupport.rows;
import static com.qualatia.gfkgj.EarningsTestSupport.text;
import static org.junit.Assert.assertEquals;

/** Job 36: the repayment plans by state: running, done, failed. */
@RunWith(RobolectricTestRunner.class)
public class HuanKuanManagmentActivityTest {

    @Test
    public void eachPlanUnderItsState() throws Exception {
        EarningsHandlers area = EarningsTestSupport.loggedIn("13500000601", "还款一");
        // Integer division drops the seconds, so 125,000 ms becomes 120,000, and the times the
        // screen formats match those the test formats.
        long now = System.currentTimeMillis() / 60000 * 60000; // repayments are due on the minute
        // One step done and two pending give the running plan, shown as 成功1笔 and 待执行2笔.
        PlanHandlers.Plan running = area.addPlan("13500000601", "招商银行", "6225****0601", 5000, now - DAY,
                new Step(now - DAY, "1", null), new Step(now + DAY, "0", null), new Step(now + 2 * DAY, "0", null));
        PlanHandlers.Plan done = area.addPlan("13500000601", "建设银行", "6217****0602", 3000, now - 9 * DAY,
                new Step(now - 9 * DAY, "1", null), new Step(now - 8 * DAY, "1", null));
        // A step failed with 余额不足 puts this plan under failed even though a later step is still
        // pending.
        PlanHandlers.Plan failed = area.addPlan("13500000601", "工商银行", "6222****0603", 2000, now - 5 * DAY,
                new Step(now - 5 * DAY, "1", null), new Step(now - 4 * DAY, "2", "余额不足"), new Step(now - 3 * DAY, "0", null));

        HuanKuanManagmentActivity plans = EarningsTestSupport.openFromWealthTab(R.id.rl_huankuan_managment);
        ViewPager pager = (ViewPager) plans.findViewById(R.id.vp_pager);
        // The pager's children are the running, succeeded and failed pages in that order, each
        // with its own list.
        RecyclerView awaiting = (RecyclerView) pager.getChildAt(0).findViewById(R.id.rc_gloable);
        RecyclerView succeeded = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rc_gloable);
        RecyclerView failing = (RecyclerView) pager.getChildAt(2).findViewById(R.id.rc_gloable);
        // Rows are found by the plan-number view, so the wait ends only when every page shows its
        // one plan.
        TestServer.waitFor(() -> rows(awaiting, R.id.tv_huankuna3).size() == 1
                && rows(succeeded, R.id.tv_huankuna3).size() == 1 && rows(failing, R.id.tv_huankuna3).size() == 1);

        View row = rows(awaiting, R.id.tv_huankuna3).get(0);
        assertEquals("还款编号：" + running.planNo, text(row, R.id.tv_huankuna3));
        assertEquals("  成功1笔", text(row, R.id.tv_huankuna1));
        assertEquals("  待执行2笔", text(row, R.id.tv_huankuna2));
        assertEquals("银行名称：招商银行", text(row, R.id.tv_huankuna4));
        // Start and end are the first and last step times, formatted by
        // PublicMethods.GetCurrentData.
        assertEquals("还款开始时间：" + PublicMethods.GetCurrentData(now - DAY), text(row, R.id.tv_huankuna6));
        assertEquals("还款结束时间：" + PublicMethods.GetCurrentData(now + 2 * DAY), text(row, R.id.tv_huankuna7));
        // The amount of 5000 is shown as 5000.0.
        assertEquals("代还金额：5000.0", text(row, R.id.tv_huankuna8));

        row = rows(succeeded, R.id.tv_huankuna3).get(0);
        assertEquals("还款编号：" + done.planNo, text(row, R.id.tv_huankuna3));
        assertEquals("订单状态：成功", text(row, R.id.tv_huankuna10));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_huankuna10).getVisibility());

        row = rows(failing, R.id.tv_huankuna3).get(0);
        assertEquals("还款编号：" + failed.planNo, text(row, R.id.tv_huankuna3));
        assertEquals("失败原因：余额不足", text(row, R.id.tv_fail_reason));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_fail).getVisibility());
    }
}
