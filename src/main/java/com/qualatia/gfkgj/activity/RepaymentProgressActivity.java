/*
 * Shows the progress of one repayment plan. initView reads the plan number, card number, bank name
 * and amount from the launching Intent. It fills the header card with the amount, bank name,
 * cached user name and last four card digits, and styles the card by bank. getData then posts the
 * plan number, cached phone number and session ID to the plan-detail endpoint, flattens the
 * returned per-day records into list rows, and shows them through PlanDetailAdapter. The back
 * button and the title bar's left area both close the screen.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qualatia.gfkgj.model.PlanDetail2Bean;
import com.qualatia.gfkgj.model.PlanDetailBean;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RepaymentProgressActivity extends BaseActivity implements View.OnClickListener  {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_repayment_money)
    TextView tvRepaymentMoney;
    @Bind(R.id.tv_repament_bank_name)
    TextView tvRepamentBankName;
    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.iv_bank_type)
    ImageView ivBankType;
    @Bind(R.id.ll_bank_bg)
    LinearLayout llBankBg;
    @Bind(R.id.list_repayment_progress)
    MyListView listRepaymentProgress;

    /**
     * Keeps the per-day grouping as the server returned it; the adapter gets a separate flattened
     * list built in onResponse.
     */
    private List<PlanDetail2Bean.PayBackDetailBean> mList;

    /**
     * These four extras are read once in initView and never reassigned; planNo is the key sent to
     * the server in getData.
     */
    private String planNo;
    private String cardNum;
    private String bankName;
    private String money;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_repayment_progress;
    }

    @Override
    protected void initView() {
        super.initView();

        commonTitle.setTitle("还款进度");

        planNo = getIntent().getStringExtra("planNo");
        cardNum = getIntent().getStringExtra("cardNum");
        bankName = getIntent().getStringExtra("bankName");
        money = getIntent().getStringExtra("money");

        tvRepaymentMoney.setText("还款金额: ¥" + money);
        // Masks the card as two asterisks plus its last four digits, e.g. "6222000012345678"
        // becomes "**5678". A null cardNum, or one shorter than four characters, throws here
        // because substring would get a negative start.
        tvRepamentBankName.setText(bankName + "  (" + CacheManage.getInstance().getCache("user_name") + "  **" + cardNum.substring((cardNum.length() - 4), cardNum.length()) + ")");


        // The bank name alone selects both the bank icon and the header's background.
        CommonUtils.checkBankIc(ivBankType, bankName);
        CommonUtils.checkBankBg(llBankBg, bankName, "2");

        // The request starts only after the header is filled, so the header still shows when
        // loading the plan fails.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both views share onClick, which tells them apart by view ID.
        commonTitle.setLeftOnClickListener(RepaymentProgressActivity.this);
        btnBack.setOnClickListener(RepaymentProgressActivity.this);
    }

    @Override
    protected void initData() {
        super.initData();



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
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // The title bar's left area (leftLl) and the back button do the same thing: they close the
        // screen.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.leftLl:
                finish();
                break;
        }

    }

    private void getData() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("数据获取中...");
        // Both callbacks dismiss this dialog, so it closes whether the request fails or returns a
        // body.
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.PLAN_DETAIL)
                .addParams("planNo", planNo)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zz", e.toString());
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.dismiss();
                        Log.e("zzzz", response.toString());
                        // Parses the whole body into PlanDetail2Bean, and its result code picks
                        // one of the three branches below.
                        PlanDetail2Bean planDetail2Bean = new Gson().fromJson(response,PlanDetail2Bean.class);
                        if("0".equals(planDetail2Bean.getResCode())){
                            mList = planDetail2Bean.getPayBackDetail();
                            // Flattens days into transactions in server order. For example, two
                            // days holding three and one records give four rows, each dated by
                            // joining the record's date and time with a space.
                            List<PlanDetailBean.PayBackDetailBean> rows = new ArrayList<>();
                            for (PlanDetail2Bean.PayBackDetailBean day : mList) {
                                for (PlanDetail2Bean.PayBackDetailBean.PaybackInfoBean info : day.getPaybackInfo()) {
                                    PlanDetailBean.PayBackDetailBean row = new PlanDetailBean.PayBackDetailBean();
                                    row.setTxnDt(info.getTxnDt() + " " + info.getTxnTm());
                                    row.setTxnSts(info.getTxnSts());
                                    row.setTxnAmt(info.getTxnAmt());
                                    row.setFeeAmt(info.getFeeAmt());
                                    rows.add(row);
                                }
                            }
                            listRepaymentProgress.setAdapter(new PlanDetailAdapter(mContext, rows));
                        }else if ("1901".equals(planDetail2Bean.getResCode()) || "1902".equals(planDetail2Bean.getResCode())) {
                            OnlineUtils.iseffective((Activity) mContext);

                        }else {

                            // Any other result code shows the server's own message text as a short
                            // toast.
                            ToastUtils.showShort(planDetail2Bean.getResMsg());
                        }
                    }
                });
    }
}
