/*
 * Shows one month's bill screen: a titled header, summary text views, a list fed by
 * MonthBillAdapter, and two links that open the add-repayment and show-repayment screens. The
 * layout and lifecycle hooks are supplied through BaseActivity overrides. The view fields are
 * filled by ButterKnife in onCreate. initView, initData and setListener dereference those fields,
 * so they rely on binding having happened first.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.MonthBillAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class MonthBillActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_month_bill_date)
    TextView tvMonthBillDate;
    @Bind(R.id.tv_month_bill_time)
    TextView tvMonthBillTime;
    @Bind(R.id.tv_month_bill_type)
    TextView tvMonthBillType;
    @Bind(R.id.tv_month_bill_price)
    TextView tvMonthBillPrice;
    @Bind(R.id.list_month_bill)
    ListView listMonthBill;
    @Bind(R.id.tv_add_repayment)
    TextView tvAddRepayment;
    @Bind(R.id.tv_show_repayment)
    TextView tvShowRepayment;

    @Override
    protected int getLayoutResID() {
        return R.layout.month_bill_activity;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @Bind fields through the generated MonthBillActivity$$ViewBinder; before
        // this call they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title text is a fixed string, not derived from any date.
        commonTitle.setTitle("2017年10月账单");
        commonTitle.setBackground(R.color.title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Hands the adapter a list of five identical "1" entries.
        List<String> mList = new ArrayList<>();
        mList.add("1");
        mList.add("1");
        mList.add("1");
        mList.add("1");
        mList.add("1");
        MonthBillAdapter monthBillAdapter = new MonthBillAdapter(mList, MonthBillActivity.this);
        listMonthBill.setAdapter(monthBillAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        tvAddRepayment.setOnClickListener(this);
        tvShowRepayment.setOnClickListener(this);
        // All three sources share this activity as their listener, and onClick separates them by
        // view id.
        commonTitle.setLeftOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_repayment:
                ActivityUtils.startActivity(AddRepaymentActivity.class);
                break;
            case R.id.tv_show_repayment:
                ActivityUtils.startActivity(ShowRepaymentActivity.class);
                break;
            // A click from the title arrives with id leftLl and finishes this activity. Ids not
            // listed fall through the switch with no effect.
            case R.id.leftLl:
                finish();
                break;

        }
    }
}
