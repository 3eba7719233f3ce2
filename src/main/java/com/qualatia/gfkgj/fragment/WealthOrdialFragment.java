/*
 * Wealth tab that shows a titled page of six rows. Each row opens one feature page: income
 * statistics, withdrawal records, bills, merchant management, data analysis or repayment plans.
 * Views are bound in onCreateView after the base class returns the view and unbound in
 * onDestroyView. All six rows send taps to onViewClicked, which chooses the target page by view
 * id. Only the income statistics page gets an extra. The other pages start through ActivityUtils
 * with no extras, so any new row that needs data must build its own Intent.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.newActivity.BusinessManagmentActivity;
import com.qualatia.gfkgj.activity.newActivity.DataAnalysicActivity;
import com.qualatia.gfkgj.activity.newActivity.HuanKuanManagmentActivity;
import com.qualatia.gfkgj.activity.newActivity.InComeStatisActivity;
import com.qualatia.gfkgj.activity.newActivity.OrderListNewActivity;
import com.qualatia.gfkgj.activity.newActivity.TiXianRecommendActivity;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 财富: 收益统计、提现记录、账单、商户管理、数据分析、还款计划
 */
public class WealthOrdialFragment extends BaseFragment {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_wealth;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("财富");
        // Hides the left-hand view of the title bar, because this page is a top-level tab.
        commonTitle.hiddenLeftView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because it searches the view that call returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears commonTitle after the view is gone, so it should not be used between here and the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_income_statis, R.id.rl_tixian_record, R.id.rl_order_list, R.id.rl_business_managment, R.id.rl_data_analysic, R.id.rl_huankuan_managment})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case here, so adding a row means adding it to both
        // places.
        switch (view.getId()) {
            case R.id.rl_income_statis:
                //收益统计, 提现手续费 0.5 元 (见收益统计页的提现提示)
                Intent intent = new Intent(mActivity, InComeStatisActivity.class);
                // The fee is put as a double, so the receiving page must read it with a double
                // getter. An int or String getter would not return 0.5.
                intent.putExtra("wdFeeAmt", 0.5);
                startActivity(intent);
                break;
            case R.id.rl_tixian_record:
                //提现记录
                ActivityUtils.startActivity(TiXianRecommendActivity.class);
                break;
            case R.id.rl_order_list:
                //账单
                ActivityUtils.startActivity(OrderListNewActivity.class);
                break;
            case R.id.rl_business_managment:
                //商户管理
                ActivityUtils.startActivity(BusinessManagmentActivity.class);
                break;
            case R.id.rl_data_analysic:
                //数据分析
                ActivityUtils.startActivity(DataAnalysicActivity.class);
                break;
            case R.id.rl_huankuan_managment:
                //还款计划
                ActivityUtils.startActivity(HuanKuanManagmentActivity.class);
                break;
        }
    }
}
