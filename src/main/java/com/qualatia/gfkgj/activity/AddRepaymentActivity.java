/*
 * Lets the user request a repayment plan for one bank card, whose name and number arrive as intent
 * extras. The user enters a repayment amount, and the minimum available amount is filled in
 * automatically as one tenth of it. Start and end dates come from one shared calendar dialog,
 * which reports back through getDataFrom_DialogFragment. Submitting posts everything to the
 * add-plan endpoint along with the cached phone number and session id, then opens
 * SubmitRepaymentActivity for a result. When that screen returns BACK_SUBMIT, this screen closes
 * as well.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.fragment.SimpleCalendarDialogFragment;
import com.qualatia.gfkgj.model.AddPlanBean;
import com.qualatia.gfkgj.model.RateQueryBean;
import com.qualatia.gfkgj.utils.CashierInputFilter;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

public class AddRepaymentActivity extends BaseActivity implements SimpleCalendarDialogFragment.CalendarListener {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    /**
     * One calendar dialog instance serves both date pickers; onViewClicked swaps its arguments
     * before each show.
     */
    private SimpleCalendarDialogFragment dialogFragment;

    @Bind(R.id.tv_choose_repay_date)
    TextView tvChooseRepayDate;
    @Bind(R.id.rl_show_calendar)
    RelativeLayout rlShowCalendar;
    @Bind(R.id.tv_choose_over_repay)
    TextView tvChooseOverRepay;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_add_repayment_number)
    TextView tvAddRepaymentNumber;
    @Bind(R.id.image_add_repayment_logo)
    ImageView imageAddRepaymentLogo;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_min_money)
    EditText etMinMoney;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * Set once from the launching intent in initView. cardNum keeps the raw number that submit
     * sends as cardNo.
     */
    private String bankName;
    private String cardNum;
    /**
     * userRate and feeAmt are filled only by a successful getAmt response.
     */
    private BigDecimal userRate;
    private BigDecimal charge;
    private BigDecimal payNum;
    private BigDecimal feeAmt;

    /**
     * Request code for SubmitRepaymentActivity; onActivityResult pairs it with the BACK_SUBMIT
     * result code.
     */
    public static final int JUMP_SUBMIT = 500;
    public static final int BACK_SUBMIT = 501;

    private PopupWindow dayPop;
    private ArrayAdapter<String> dayAdapter;
    private String[] dayArray = {"1", "2", "3"};
    private ListView popListView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_repayment;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onViewClicked to the three clickable views.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();

        commonTitle.setTitle("新增还款申请");
        dialogFragment = new SimpleCalendarDialogFragment();

       // The bank name is shown as text and is also used to choose the logo on the next line.
       bankName = getIntent().getStringExtra("bankName");
        tvCardName.setText(bankName);
        CommonUtils.checkBankIc(imageAddRepaymentLogo, bankName);
        //卡号
         cardNum = getIntent().getStringExtra("cardNum");
        // The card number is reformatted for display only, while the field keeps the raw value for
        // the request.
        tvAddRepaymentNumber.setText(CommonUtils.changeCardNum(cardNum));

        // Both amount fields share the same CashierInputFilter array.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);//输入类型
        etMinMoney.setFilters(filters);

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

        // Derives the minimum available amount from every edit of the repayment amount, so any
        // manual value typed into etMinMoney is overwritten by the next change here.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the amount also clears the derived minimum field, so the check in
                // submit then stops on the amount first.
                if (charSequence == null || "".equals(charSequence.toString())) {
                    etMinMoney.setText("");
                } else {
                    BigDecimal minNum = new BigDecimal(charSequence.toString());
                    Log.e("变化值", minNum + "");
                    // Divides by 10 to two decimals, rounding away from zero. For example, 1000
                    // gives 100.00 and 123.45 gives 12.345, which becomes 12.35.
                    etMinMoney.setText(minNum.divide(new BigDecimal(10), 2, BigDecimal.ROUND_UP) + "");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void getDataFrom_DialogFragment(String time, int isStart) {
        if (isStart == 1) {
            tvChooseRepayDate.setText(time);
            llStartTime.setEnabled(true);
        } else {
            tvChooseOverRepay.setText(time);
            llEndTime.setEnabled(true);
        }

    }

    /**
     * Requests the user's rate with tranType 1 while showing a progress dialog. On code 0 it
     * parses the rate and fee into BigDecimal through their string form. Codes 1901 and 1902 hand
     * the activity to OnlineUtils.iseffective, and any other code shows the server message.
     */
    private void getAmt() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在获取数据...");
        progressDialog.show();

        OkHttpUtils
                .post()
                .url(API.RATE_QUERY)
                .addParams("tranType", "1")
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zz", e.toString());
                        progressDialog.dismiss();
                        ToastUtils.showShort("数据获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RateQueryBean rateQueryBean = new Gson().fromJson(response, RateQueryBean.class);
                        if ("0".equals(rateQueryBean.getResCode())) {
                            userRate = new BigDecimal(rateQueryBean.getUsrRate().toString());
                            feeAmt = new BigDecimal(rateQueryBean.getFeeAmt().toString());
                        } else if ("1901".equals(rateQueryBean.getResCode()) || "1902".equals(rateQueryBean.getResCode())) {
                            OnlineUtils.iseffective((Activity) mContext);
                        } else {
                            ToastUtils.showShort(rateQueryBean.getResMsg());
                        }
                        // Dismissed after every parsed response, whichever branch ran.
                        progressDialog.dismiss();

                    }
                });
    }


    //提交订单
    private void submit() {
        //还款金额
       String payBackAmt  =  etMoney.getText().toString();
    //最低可用额度
       String frozenAmt =  etMinMoney.getText().toString();
       // The dates are sent exactly as the calendar callback wrote them into these TextViews.
       String startDt =   tvChooseRepayDate.getText().toString();
        String endDt   = tvChooseOverRepay.getText().toString();
        // Fields are checked in order: amount, minimum, start date, end date. Only the first empty
        // one is reported, and nothing is sent.
        if (TextUtils.isEmpty(payBackAmt)) {
            ToastUtils.showShort("请填写还款金额！");
            return;
        }
        if (TextUtils.isEmpty(frozenAmt)) {
            ToastUtils.showShort("请填写最低可用额度！");
            return;
        }
        if (TextUtils.isEmpty(startDt)) {
            ToastUtils.showShort("请选择还款开始日期！");
            return;
        }
        if (TextUtils.isEmpty(endDt)) {
            ToastUtils.showShort("请选择还款结束日期！");
            return;
        }
        // The progress dialog is dismissed in each callback branch, on network error, success and
        // server error alike.
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在提交...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.ADD_PLAN)
                .addParams("payBackAmt", payBackAmt)
                .addParams("frozenAmt", frozenAmt)
                .addParams("startDt", startDt)
                .addParams("endDt", endDt)
                .addParams("feeAmt", "")
                .addParams("cardNo", cardNum)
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
                        Log.e("zz", response.toString());
                        AddPlanBean addPlanBean = new Gson().fromJson(response, AddPlanBean.class);
                        // A result code of "0" means the plan was created, and its planNo is
                        // forwarded to the confirmation screen.
                        if ("0".equals(addPlanBean.getResCode())) {
                            progressDialog.dismiss();
                            Intent intent = new Intent(mContext, SubmitRepaymentActivity.class);
                            intent.putExtra("bankName", tvCardName.getText().toString());
                            // This passes the formatted card number shown on screen, not the raw
                            // cardNum field.
                            intent.putExtra("cardNum", tvAddRepaymentNumber.getText().toString());
                            intent.putExtra("planNo", addPlanBean.getPlanNo());
                            // Started for a result so that onActivityResult can close this screen
                            // when the user backs out with BACK_SUBMIT.
                            startActivityForResult(intent, JUMP_SUBMIT);
                        } else {
                            progressDialog.dismiss();
                            // For a non-zero code, the server's message is shown and the user
                            // stays on this form to retry.
                            ToastUtils.showShort(addPlanBean.getResMsg());
                        }

                    }
                });
    }


    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both date rows show the same dialog with a different title argument, and each disables
        // its own row until getDataFrom_DialogFragment re-enables it.
        switch (view.getId()) {
            case R.id.ll_start_time:
                Bundle bundle = new Bundle();
                bundle.putString("title", "请选择还款开始日期");
                // The arguments must be replaced before show so the dialog picks up the title for
                // the row that was tapped.
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "");
                llStartTime.setEnabled(false);
                break;
            case R.id.ll_end_time:
                Bundle bundle_over = new Bundle();
                bundle_over.putString("title", "请选择还款结束日期");
                dialogFragment.setArguments(bundle_over);
                dialogFragment.show(getSupportFragmentManager(), "");
                llEndTime.setEnabled(false);
                break;
            // Validation and the network request both happen inside submit.
            case R.id.btn_submit:
                submit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从提交还款页面返回
        if (requestCode == JUMP_SUBMIT && resultCode == BACK_SUBMIT) {
            finish();
        }

    }

}
