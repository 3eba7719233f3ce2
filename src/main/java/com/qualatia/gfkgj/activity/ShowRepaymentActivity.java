/*
 * Repayment-plan list for a credit card: it posts the user's phone and session to the plan query
 * endpoint, appends the returned plans to a list shown through ShowRepayMentAdapter, and opens
 * RepaymentProgressActivity for a tapped plan. mList is shared by the adapter, the network
 * callback and the click handler. The adapter must exist before the callback fills the list, which
 * BaseActivity's initView-then-initData order ensures. The adapter reports taps back through the
 * Callback interface this activity implements.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.ShowRepayMentAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.QueryPlanBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 查看还款计划: 一张信用卡的代还计划列表, 点击查看还款进度
 */
public class ShowRepaymentActivity extends BaseActivity implements ShowRepayMentAdapter.Callback {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.lv_show_repayment)
    ListView lvShowRepayment;

    /**
     * Created here and handed to the adapter, which renders it; this class only appends rows and
     * never clears them.
     */
    private List<QueryPlanBean.PayBackPlanListBean> mList = new ArrayList<>();
    private ShowRepayMentAdapter adapter;
    /**
     * Read from the launching intent, passed to the adapter, and forwarded unchanged to the
     * progress screen.
     */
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

    //该卡的还款计划 (未传卡号时为全部计划)
    @Override
    protected void initData() {
        super.initData();
        // Requires both phone_number and session_id in the cache, as toString is called on each.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(API.QUERY_PLAN)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString());
        // cardNo is sent only when the launching intent carried a cardNum extra.
        if (getIntent().getStringExtra("cardNum") != null) {
            builder.addParams("cardNo", getIntent().getStringExtra("cardNum"));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                QueryPlanBean queryPlanBean = new Gson().fromJson(response, QueryPlanBean.class);
                // Result code "0" appends the plans and refreshes the list, 1901 or 1902 go to
                // OnlineUtils.iseffective, and any other code shows the server's message; with the
                // constant on the left, a null code falls to the last branch.
                if ("0".equals(queryPlanBean.getResCode())) {
                    mList.addAll(queryPlanBean.getPayBackPlanList());
                    adapter.notifyDataSetChanged();
                } else if ("1901".equals(queryPlanBean.getResCode()) || "1902".equals(queryPlanBean.getResCode())) {
                    // mContext is this activity, so the cast holds.
                    OnlineUtils.iseffective((Activity) mContext);
                } else {
                    ToastUtils.showShort(queryPlanBean.getResMsg());
                }
            }
        });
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
        // The tapped view's tag must hold the row position as an Integer; with plans A and B in
        // the list, a tag of 1 opens B's progress.
        QueryPlanBean.PayBackPlanListBean plan = mList.get((Integer) view.getTag());
        Intent intent = new Intent(mContext, RepaymentProgressActivity.class);
        intent.putExtra("planNo", plan.getPlanNo());
        intent.putExtra("cardNum", plan.getCardNo());
        intent.putExtra("bankName", bankName);
        intent.putExtra("money", plan.getPayBackAmt());
        startActivity(intent);
    }
}
