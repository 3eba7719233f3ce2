/*
 * Shows a bill screen with two pages, a collections list and an order list, in a ViewPager driven
 * by a bottom tab bar, and lets the user pick a year and month from the title bar to reload the
 * visible page. initView builds the fragments and tabs, initData replaces the default year and
 * month with values from PublicMethods, and setListener wires the back and calendar actions. The
 * tab listener keeps SelectTab in step with the chosen tab, and the picker callback reads it to
 * decide which fragment to ask for data.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.FragmentOrderListAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.fragment.OrderListFragment;
import com.qualatia.gfkgj.fragment.OrderShouKuanListFragment;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.tablayout.BaseTabItem;
import com.qualatia.gfkgj.widget.tablayout.BusinessTitleTab;
import com.qualatia.gfkgj.widget.tablayout.NavigationController;
import com.qualatia.gfkgj.widget.tablayout.OnTabItemSelectedListener;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListNewActivity extends BaseActivity {

  @Bind(R.id.commonTitle) CommonTitleView commonTitle;//标题title
  @Bind(R.id.tab_bottom_layout) PageBottomTabLayout tabBottomLayout;
  @Bind(R.id.vp_pager) ViewPager viewPage;
  /**
   * List order fixes page index: position 0 is the collections fragment and 1 the order fragment,
   * matching the SelectTab values the picker callback checks.
   */
  private List<Fragment> fragmentList = new ArrayList<Fragment>();
  private FragmentOrderListAdapter mAdapter;
  private OrderShouKuanListFragment shouKuanListFragment;
  private OrderListFragment orderListFragment;
  /**
   * Index of the selected tab, 0 or 1; starts at 0 to match setCurrentItem(0) below.
   */
  private int SelectTab = 0;
  /**
   * Defaults used until initData overwrites them; together with MonthType they seed the picker's
   * initial selection.
   */
  private int YearType = 2018;
  private int MonthType = 7;

  @Override protected int getLayoutResID() {
    return R.layout.activity_business_management;
  }

  @Override protected void initView() {
    super.initView();
    commonTitle.setTitle("账单");
    commonTitle.showRightImageView(R.drawable.calendar);
    commonTitle.showRightTextView("月份");
    initTabLayout();
  }

  private void initTabLayout() {
    shouKuanListFragment = new OrderShouKuanListFragment();
    orderListFragment = new OrderListFragment();
    fragmentList.add(shouKuanListFragment);
    fragmentList.add(orderListFragment);
    mAdapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragmentList);
    // With only two pages, a limit of 2 keeps both fragments retained while switching between
    // them.
    viewPage.setOffscreenPageLimit(2);
    // Tabs are added in the same order as fragmentList, so a tab index equals its page index.
    NavigationController mNavigationController = tabBottomLayout.custom()
        .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab1)))
        .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab5)))
        .build();
    // onSelected only records the new index; onRepeat is empty, so tapping the current tab changes
    // nothing.
    mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
      @Override public void onSelected(int index, int old) {
        SelectTab = index;
      }

      @Override public void onRepeat(int index) {

      }
    });
    viewPage.setAdapter(mAdapter);
    // Linked after setAdapter, so the pager already holds both pages when the tabs attach to it.
    mNavigationController.setupWithViewPager(viewPage);
    viewPage.setCurrentItem(0);
  }

  /**
   * Builds one tab view labelled with txt, returned as BaseTabItem for the navigation builder.
   */
  private BaseTabItem newItem(String txt) {
    BusinessTitleTab mainTab = new BusinessTitleTab(this);
    mainTab.initialize(txt);
    return mainTab;
  }

  @Override protected void initData() {
    super.initData();

    // Argument 0 is stored as the year and 1 as the month.
    YearType = PublicMethods.GetYearMonthDay(0);
    MonthType = PublicMethods.GetYearMonthDay(1);
  }

  @Override protected void setListener() {
    super.setListener();
    // Left title action closes the screen.
    commonTitle.setLeftOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // Opens the picker at the current YearType and MonthType, so it reopens on the last picked
    // month.
    commonTitle.setRightOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onYearMonthPicker(v, YearType, MonthType);
      }
    });
  }

  @Override protected boolean hasBindEventBus() {
    return false;
  }

  @Override protected boolean hasProgressStateLayout() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  // 1---------------------选择Year Month---------------------------
  public void onYearMonthPicker(View view, int Year, int Month) {
    // 年月选择模式
    DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
    picker.setGravity(Gravity.CENTER);
    // Dialog width is 60% of the screen; a 1080 px screen gives 648 px, and the cast drops any
    // fraction.
    picker.setWidth((int) (picker.getScreenWidthPixels() * 0.6));
    picker.setRangeStart(1950, 1, 1);//日期范围起始
    picker.setRangeEnd(2050, 12, 30);//日期范围结束
    picker.setSelectedItem(Year, Month);
    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
      // The picker hands back strings; parseInt turns, for example, "07" into 7. The values are
      // kept for the next opening, and only the fragment of the selected tab is asked to reload;
      // the other page is not.
      @Override public void onDatePicked(String year, String month) {
        YearType = Integer.parseInt(year);
        MonthType = Integer.parseInt(month);
        if (SelectTab == 0) {
          shouKuanListFragment.GetTxnJnlVos(YearType, MonthType);
        }
        else if (SelectTab == 1) {
          orderListFragment.GetBills(YearType, MonthType);
        }
      }
    });
    picker.show();
  }
}
