/*
 * Shows the details of one bill, chosen from a list, on its own screen. initData reads the
 * GetBillsBean passed in the intent and hands it to GetBillDetail. GetBillDetail sends a GET
 * request with the cached session id and the bill's tranId. On a reply with code 0, initViewData
 * fills the text fields and sets the three progress icons from the transaction status. The bean
 * from the intent is kept in a field because the profit shown comes from it, not from the detail
 * reply.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetBillsDetailBean;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsBean;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsDetailBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 账单详情
 */

public class OrderDetailsActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_menoy)
    TextView tvOrderMenoy;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_account)
    TextView tvOrderAccount;
    @Bind(R.id.tv_order_charge)
    TextView tvOrderCharge;
    @Bind(R.id.tv_other_charge)
    TextView tvOtherCharge;
    @Bind(R.id.iv_status1)
    ImageView ivStatus1;
    @Bind(R.id.iv_status2)
    ImageView ivStatus2;
    @Bind(R.id.iv_status3)
    ImageView ivStatus3;
    @Bind(R.id.tv_status1)
    TextView tvStatus1;
    @Bind(R.id.tv_status2)
    TextView tvStatus2;
    @Bind(R.id.tv_status3)
    TextView tvStatus3;
    @Bind(R.id.tv_order_phone)
    TextView tvOrderPhone;

    /**
     * Set in initData before the request is sent. initViewData reads it again later, since the
     * detail reply carries no profit value.
     */
    private GetBillsBean billsBean;
    SVProgressHUD svProgressHUD;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created here, so dismiss works only after initView has run.
        svProgressHUD = new SVProgressHUD(this);
        commonTitle.setTitle("订单详情");
        // These three labels name the steps whose icons initViewData sets, in order.
        tvStatus1.setText("支付成功");
        tvStatus2.setText("银行受理");
        tvStatus3.setText("转帐到卡");
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the intent has no extra under this key; GetBillDetail then sends nothing and
        // the layout stays unfilled.
        billsBean = (GetBillsBean) getIntent().getSerializableExtra("GetBillsBean");
        GetBillDetail(billsBean);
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
    }

    /**
     * Does nothing for a null bean. Replies with a code other than 0 are ignored without a
     * message.
     */
    public void GetBillDetail(GetBillsBean billsBean) {

        if (billsBean != null) {
            OkHttpUtils.get()
                    .url(API.getBillDetail)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("tranId", billsBean.getTranId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only transport failures reach this handler; a reply that is not JSON
                            // goes to the catch below.
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // The try also covers initViewData, so an exception thrown while
                            // filling the views shows the same parse-error toast.
                            try {
                                BaseGetBillsDetailBean result = new Gson().fromJson(response, BaseGetBillsDetailBean.class);
                                if (result.getCode() == 0) {
                                    initViewData(result.getData());
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("数据解析异常");
                            }
                        }
                    });
        }
    }

    public void initViewData(GetBillsDetailBean infoBean) {
        if (infoBean != null) {
            tvOrderNumber.setText(TextUtils.isEmpty(infoBean.getTranId()) ? "" : infoBean.getTranId());
            // Formats the transaction time and falls back to an empty string when the formatted
            // result is empty.
            tvOrderTime.setText(TextUtils.isEmpty(PublicMethods.GetCurrentData(infoBean.getTxnTm())) ? "" : PublicMethods.GetCurrentData(infoBean.getTxnTm()));
            tvOrderName.setText(TextUtils.isEmpty(infoBean.getCnlNo()) ? "" : infoBean.getCnlNo());
            tvOrderMenoy.setText("银联快捷");
            // The amount is appended as returned, after the yuan sign.
            tvOrderAccount.setText("￥" + infoBean.getTxnAmt());
            tvOrderCharge.setText(TextUtils.isEmpty(infoBean.getTxnCardNo()) ? "" : infoBean.getTxnCardNo());
            // Profit comes from the list bean; the leading empty string turns its value into text.
            tvOtherCharge.setText(billsBean == null ? "" : "" + billsBean.getProfit());
            // Name and phone are joined by a full-width colon, and either empty part becomes an
            // empty string, so a missing name gives "：" followed by the phone number.
            tvOrderPhone.setText((TextUtils.isEmpty(infoBean.getName()) ? "" : infoBean.getName()) + "：" + (TextUtils.isEmpty(infoBean.getTel()) ? "" : infoBean.getTel()));
            // Each status marks one more step done. "0" succeeds only the first step, "1" the
            // first two, "2" all three, and "3" fails all three. For example, "1" shows success,
            // success, fail. Any other value leaves the icons as they were.
            if (infoBean.getTranSts().equals("0")) {
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            } else if (infoBean.getTranSts().equals("1")) {
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.order_success);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            } else if (infoBean.getTranSts().equals("2")) {
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.order_success);
                ivStatus3.setImageResource(R.drawable.order_success);
            } else if (infoBean.getTranSts().equals("3")) {
                ivStatus1.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus2.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            }
        }
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    private void dismiss() {
        // Checks isShowing first, so calling this when nothing is shown does nothing.
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }
}
