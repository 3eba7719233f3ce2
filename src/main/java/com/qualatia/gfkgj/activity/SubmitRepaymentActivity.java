/*
 * Shows a repayment plan that the server returns for the plan number passed in by the calling
 * screen, and lets the user confirm it. initView fills the card header from the intent extras,
 * stores planNo and starts query. query posts planNo with the cached phone number and session id,
 * then either fills the date, count and amount fields and the detail list or swaps the content for
 * an error panel whose button runs query again. The confirm button calls submit, which posts the
 * same three values to the confirm endpoint and, on result code "0", returns BACK_SUBMIT to the
 * caller and closes.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.PlanDetailAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.PlanDetailBean;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SubmitRepaymentActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.image_add_repayment_logo)
    ImageView imageAddRepaymentLogo;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_add_repayment_number)
    TextView tvAddRepaymentNumber;
    @Bind(R.id.tv_choose_repay_date)
    TextView tvChooseRepayDate;
    @Bind(R.id.tv_choose_over_repay)
    TextView tvChooseOverRepay;
    @Bind(R.id.tv_day_num)
    TextView tvDayNum;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_min_money)
    TextView tvMinMoney;
    @Bind(R.id.tv_feeamt)
    TextView tvFeeamt;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.btn_confim)
    Button btnConfim;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set once in initView from the "planNo" extra; query and submit both send it as the plan key.
     */
    private String planNo;
    @Bind(R.id.btn_erro)
    Button btnErro;
    private PlanDetailAdapter planDetailAdapter;
    /**
     * Replaced on every successful query, and a new adapter is built around it each time.
     */
    private List<PlanDetailBean.PayBackDetailBean> mList;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_submit_repayment;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("确定还款计划");
        tvCardName.setText(getIntent().getStringExtra("bankName"));
        CommonUtils.checkBankIc(imageAddRepaymentLogo, getIntent().getStringExtra("bankName"));
        tvAddRepaymentNumber.setText(getIntent().getStringExtra("cardNum"));
        // This must be assigned before query runs, because query reads planNo when it builds its
        // request.
        planNo = getIntent().getStringExtra("planNo");
        query();
    }

    private void query() {
        // Each call makes its own dialog and keeps it final so the callbacks below can dismiss it;
        // every branch of both callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("获取数据中...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.ZHANSHI_PLAN)
                .addParams("planNo", planNo)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zz", e.toString());
                progressDialog.dismiss();
                ToastUtils.showShort("网络异常");
                rlErro.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zzcc", response.toString());
                PlanDetailBean planDetailBean = new Gson().fromJson(response, PlanDetailBean.class);
                // Result codes arrive as strings; only "0" counts as success and fills the screen.
                if ("0".equals(planDetailBean.getResCode())) {
                    progressDialog.dismiss();
                    rlErro.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvChooseRepayDate.setText(planDetailBean.getStartDt());
                    tvChooseOverRepay.setText(planDetailBean.getEndDt());
                    tvDayNum.setText(planDetailBean.getCntPerDay());
                    tvMoney.setText(planDetailBean.getPayBackAmt());
                    tvMinMoney.setText(planDetailBean.getFrozenAmt());
                    tvFeeamt.setText(planDetailBean.getFeeAmt());
                    // The list replaces any earlier one, so a retry after an error shows only the
                    // latest server data.
                    mList = planDetailBean.getPayBackDetail();
                    planDetailAdapter = new PlanDetailAdapter(mContext, mList);
                    listview.setAdapter(planDetailAdapter);
                } else if ("1901".equals(planDetailBean.getResCode()) || "1902".equals(planDetailBean.getResCode())) {//判断token
                    progressDialog.dismiss();
                    OnlineUtils.iseffective((Activity) mContext);
                } else {
                    progressDialog.dismiss();
                    rlErro.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        btnErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying runs the whole query again, dialog included; a "0" reply hides the
                // error panel.
                query();
            }
        });
    }

    /**
     * Confirms the plan on the server. Unlike query, a failure only shows a toast and leaves the
     * screen unchanged, so the user can press confirm again.
     */
    private void submit() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("提交中...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.CONFIM_PLAN)
                .addParams("planNo", planNo)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zz", e.toString());
                progressDialog.dismiss();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zz", response.toString());
                SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                if ("0".equals(smsCodeBean.getResCode())) {
                    progressDialog.dismiss();
                    // The calling AddRepaymentActivity gets BACK_SUBMIT as its result code only
                    // after the server accepts the plan.
                    setResult(AddRepaymentActivity.BACK_SUBMIT);
                    finish();
                } else {
                    progressDialog.dismiss();
                    // Every non-zero code, 1901 and 1902 included, is shown to the user as the
                    // server's message text; nothing else happens.
                    ToastUtils.showShort(smsCodeBean.getResMsg());
                }
            }
        });
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the current layout.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }
}
