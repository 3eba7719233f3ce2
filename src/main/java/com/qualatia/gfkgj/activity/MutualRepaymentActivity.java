/*
 * A screen for repaying one card from another. It shows the clearing card passed in through intent
 * extras, loads the user's percent rate, fixed fee and default transfer card from the server,
 * recomputes the fee as the amount changes, and posts the transfer. getData runs from initView and
 * again from the retry button, and it fills userRate and feeAmt. The fee watcher reads those two
 * fields, so they must be loaded before typing is computed. Choosing another transfer card goes
 * through BankSelectorActivity with request code 1, and that result replaces transactionCardNum,
 * which submit then sends.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qualatia.gfkgj.model.MutualBean;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.CashierInputFilter;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

public class MutualRepaymentActivity extends BaseActivity {
    @Bind(R.id.image_bank_card_logo)
    ImageView imageBankCardLogo;
    @Bind(R.id.tv_bank_card_type)
    TextView tvBankCardType;
    @Bind(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @Bind(R.id.mutual_et_money)
    EditText mutualEtMoney;
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.mutual_ll)
    LinearLayout mutualLl;
    @Bind(R.id.ic_card)
    ImageView icCard;
    @Bind(R.id.tv_mutual_bankname)
    TextView tvMutualBankname;
    @Bind(R.id.tv_cxk_number)
    TextView tvCxkNumber;
    @Bind(R.id.tv_feeAmt)
    TextView tvFeeAmt;
    @Bind(R.id.rl_bankbg)
    RelativeLayout rlBankbg;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;

    /**
     * Bank name and number of the clearing card, read from intent extras; cardNum is posted as
     * clrCardNo on submit.
     */
    private String bankName;
    private String cardNum;
    /**
     * Transfer card number. It is set from the server response or from the selector result, and
     * posted as txnCardNo.
     */
    private String transactionCardNum;//信用卡卡号
    /**
     * Percent rate and fixed fee from the server, kept as BigDecimal so the fee math has no binary
     * rounding.
     */
    private BigDecimal userRate;
    private BigDecimal feeAmt;
    /**
     * Last computed total fee (percent part plus fixed fee); it is only written here, never sent.
     */
    private BigDecimal charge;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mutual_repayment;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("信用卡互还");

        // Both extras are read with the keys "bankName" and "cardNum", the same keys the selector
        // result uses in onActivityResult.
        bankName = getIntent().getStringExtra("bankName");
        cardNum = getIntent().getStringExtra("cardNum");
        CommonUtils.checkBankBg(rlBankbg,bankName,"1");
        CommonUtils.checkBankIc(imageBankCardLogo,bankName);
        tvBankCardType.setText(bankName);
        tvBankCardNumber.setText(CommonUtils.changeCardNum(cardNum));
        // setFilters replaces any filters declared in the layout, so CashierInputFilter is the
        // only one applied to the amount field.
        InputFilter[] filters = {new CashierInputFilter()};
        mutualEtMoney.setFilters(filters);
        getData();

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
            public void onClick(View view) {
                finish();
            }
        });

        mutualEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For empty text or exactly "0", the formula (rate% + fixed fee) is shown instead
                // of a total; input such as "0.00" still goes to the calculation branch.
                if ((s==null||"".equals(s.toString())||"0".equals(s.toString()))){
                    //不进行计算 显示 百分比+ 固定值
                    tvFeeAmt.setText("手续费:"+String.valueOf(userRate)+"%"+" + "+String.valueOf(feeAmt)+" 元");

                }else{
                    //计算 百分比的费用
                    BigDecimal tag=new BigDecimal(s.toString());
                    // The rate is divided by 100 rounded up to 4 places, the product is rounded up
                    // to 2 places, and the fixed fee is added. Example with rate 0.6 and fee 2:
                    // amount 333.33 gives 333.33 × 0.0060 = 1.999980, which becomes 2.00, plus 2
                    // gives 4.00.
                    charge =tag.multiply(userRate.divide(new BigDecimal(100),4,BigDecimal.ROUND_UP)).setScale(2,BigDecimal.ROUND_UP).add(feeAmt);
                    tvFeeAmt.setText("手续费:"+String.valueOf(charge)+"元");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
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
        // Binds the @Bind views and the @OnClick handler to this activity's layout after
        // super.onCreate has set the content view.
        ButterKnife.bind(this);
    }

    private void getData() {

        // The same dialog is dismissed in both callbacks, so every finished request closes it.
        final ProgressDialog progressDialog=new ProgressDialog(mContext).title("正在获取数据...");
        progressDialog.show();
        // The phone number and session id are read from CacheManage and sent with toString on the
        // cached values.
        OkHttpUtils.post()
                .url(API.GET_MUTUAL)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())


                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        progressDialog.dismiss();
                        // Failure shows the error panel and hides the form; its btn_erro button
                        // calls getData again.
                        rlErro.setVisibility(View.VISIBLE);
                        mutualLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The raw response is logged only when the app is built debuggable.
                        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            Log.e("ss",response.toString());
                        }
                        progressDialog.dismiss();

                        MutualBean mutualBea= new Gson().fromJson(response, MutualBean.class);
                        // resCode "0" means success; only then are the rate, the fee and the
                        // default transfer card applied.
                        if ("0".equals(mutualBea.getResCode())){
                            rlErro.setVisibility(View.GONE);
                            mutualLl.setVisibility(View.VISIBLE);
                            // Values are converted through toString so the BigDecimal keeps the
                            // decimal text as the JSON gave it.
                            userRate=new BigDecimal(mutualBea.getUsrRate().toString());
                            feeAmt=new BigDecimal(mutualBea.getFeeAmt().toString());

                            tvFeeAmt.setText("手续费:"+String.valueOf(userRate)+"%"+" + "+String.valueOf(feeAmt)+" 元");
                            tvMutualBankname.setText(mutualBea.getCredittCardInfo().getBankName());
                            transactionCardNum=mutualBea.getCredittCardInfo().getCardNo();
                            tvCxkNumber.setText(CommonUtils.changeCardNum(transactionCardNum));
                            CommonUtils.checkBankIc(icCard,mutualBea.getCredittCardInfo().getBankName());



                        }else if ("1901".equals(mutualBea.getResCode())||"1902".equals(mutualBea.getResCode())){
                            // Codes 1901 and 1902 are passed to OnlineUtils.iseffective, with the
                            // context cast to Activity; the form is left as it was.
                            OnlineUtils.iseffective((Activity) mContext);
                        }else{
                            // Any other code shows the server message and switches to the error
                            // panel, as a network failure does.
                            ToastUtils.showShort(mutualBea.getResMsg());
                            rlErro.setVisibility(View.VISIBLE);
                            mutualLl.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void submit(){
        // The raw text of the amount field is posted as txnAmt, without parsing or rounding.
        String money=mutualEtMoney.getText().toString();

        final ProgressDialog progressDialog=new ProgressDialog(mContext).title("正在提交...");
        progressDialog.show();
        // Sends the transfer card, the clearing card, the amount and the session fields to the
        // submit endpoint.
        OkHttpUtils.post()
                .url(API.SUBMIT_MUTUAL)
                .addParams("txnCardNo",transactionCardNum)//转账卡卡号
                .addParams("clrCardNo",cardNum)//清算卡卡号
                .addParams("txnAmt",money)//还款金额
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        progressDialog.dismiss();
                        SmsCodeBean smsCodeBean= new Gson().fromJson(response, SmsCodeBean.class);
                        // On success only the server message is shown; the screen stays open and
                        // the amount field is kept.
                        if ("0".equals(smsCodeBean.getResCode())){
                            ToastUtils.showShort(smsCodeBean.getResMsg());

                        }else if ("1901".equals(smsCodeBean.getResCode())||"1902".equals(smsCodeBean.getResCode())){
                            OnlineUtils.iseffective((Activity) mContext);
                        }else{
                            ToastUtils.showShort(smsCodeBean.getResMsg());
                        }

                    }
                });
    }

    @OnClick({R.id.btn_erro, R.id.mutual_tv_selectcxk, R.id.mytual_btn_repayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_erro:
                getData();
                break;
            case R.id.mutual_tv_selectcxk:
                Intent intent=new Intent(mContext, BankSelectorActivity.class);
                // The "1" jumpflag is passed to the selector, and request code 1 is the case
                // handled in onActivityResult.
                intent.putExtra("jumpflag","1");
                startActivityForResult(intent,1);
                break;
            case R.id.mytual_btn_repayment:
                // Only an empty field is rejected here; any text the filter allowed, including
                // "0", goes on to submit.
                if (mutualEtMoney.getText().toString().length()>0){
                    submit();
                }else{
                    ToastUtils.showShort("请输入金额！");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The selector's result is applied whenever data is non-null; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // The transfer card's name, number and icon are replaced; the rate and fee
                    // from getData stay as they were.
                    tvMutualBankname.setText(data.getStringExtra("bankName"));
                    transactionCardNum=data.getStringExtra("cardNum");
                    tvCxkNumber.setText(CommonUtils.changeCardNum(transactionCardNum));
                    CommonUtils.checkBankIc(icCard,data.getStringExtra("bankName"));
                    break;

            }

        }
    }
}
