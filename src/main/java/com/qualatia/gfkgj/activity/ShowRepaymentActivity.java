package com.qualatia.gfkgj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.ShowRepayMentAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.QueryPlanBean;
import com.qualatia.gfkgj.view.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看还款计划: 一张信用卡的代还计划列表, 点击查看还款进度
 */
public class ShowRepaymentActivity extends BaseActivity implements ShowRepayMentAdapter.Callback {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.lv_show_repayment)
    ListView lvShowRepayment;

    private List<QueryPlanBean.PayBackPlanListBean> mList = new ArrayList<>();
    private ShowRepayMentAdapter adapter;
    private String bankName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_show_repayment;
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
    protected void initView() {
        super.initView();
        commonTitle.setTitle("还款计划");
        bankName = getIntent().getStringExtra("bankName");
        adapter = new ShowRepayMentAdapter(mList, mContext, this, bankName);
        lvShowRepayment.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //还款进度 / 完成: 查看该计划的还款进度
    @Override
    public void click(View view) {
        QueryPlanBean.PayBackPlanListBean plan = mList.get((Integer) view.getTag());
        Intent intent = new Intent(mContext, RepaymentProgressActivity.class);
        intent.putExtra("planNo", plan.getPlanNo());
        intent.putExtra("cardNum", plan.getCardNo());
        intent.putExtra("bankName", bankName);
        intent.putExtra("money", plan.getPayBackAmt());
        startActivity(intent);
    }
}
