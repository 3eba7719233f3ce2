/*
 * Runs the credit-card cash-withdrawal screen: it fetches the user's fee terms and saved cards
 * from API.QX_INFO, fills the credit-card and debit-card rows, and keeps a live fee estimate as
 * the amount is typed. Cards can be swapped through selector or add-card activities, whose results
 * arrive in onActivityResult. An AddCardEvent reloads the data while no credit card is set. The
 * withdraw button posts both card numbers and the amount to API.QUICK_PAY and opens the returned
 * HTML in a browser activity. The haveTwo flag, set by the fetch and by card results, gates that
 * submission.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualatia.gfkgj.activity.AddCreditCardActivity;
import com.qualatia.gfkgj.activity.BankSelectorActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.TransactionRecordActivity;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.eventbus.AddCardEvent;
import com.qualatia.gfkgj.model.QxBackBean;
import com.qualatia.gfkgj.model.QxInfoBean;
import com.qualatia.gfkgj.utils.CashierInputFilter;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信用卡取现主页面
 */
public class TakeNowFragment extends BaseFragment {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_feeamt)
    TextView tvFeeamt;
    @Bind(R.id.ll_havecard)
    LinearLayout llHavecard;
    @Bind(R.id.ll_nocard)
    LinearLayout llNocard;
    @Bind(R.id.fn_tv_xybk)
    TextView fnTvXybk;
    @Bind(R.id.tv_xyk_number)
    TextView tvXykNumber;
    @Bind(R.id.fn_tv_cxbk)
    TextView fnTvCxbk;
    @Bind(R.id.tv_cxk_number)
    TextView tvCxkNumber;
    @Bind(R.id.fn_et_money)
    EditText fnEtMoney;
    @Bind(R.id.tn_ic_xybk)
    ImageView tnIcXybk;
    @Bind(R.id.tn_ic_cxbk)
    ImageView tnIcCxbk;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;
    @Bind(R.id.fg_tn_ll)
    LinearLayout fgTnLl;
    /**
     * userRate is a percentage, feeAmt a fixed per-withdrawal fee and capAmt the ceiling on the
     * shown fee. All three are filled only by a successful fetch. charge keeps the last computed
     * fee before capping.
     */
    private BigDecimal userRate, feeAmt, capAmt, charge;
    private String xyCardNum;
    private String cxCardNum;
    /**
     * True once both a credit card and a debit card are known. The withdraw button does nothing
     * while it is false.
     */
    private boolean haveTwo;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to decide which
     * row the result fills.
     */
    public static final int JUMP_CXK = 0;
    public static final int JUMP_XYK = 1;
    public static final int JUMP_ADD = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has built the root view lets the @Bind fields resolve. The matching
        // unbind is in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_takenow;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("信用卡取现");
        commonTitle.showRightTextView("新手指南");
        //点击跳转交易记录页面
        commonTitle.showLeftTextView("交易记录");
        commonTitle.setLeftVis(false);

        //金额限制输入类型
        InputFilter[] filters = {new CashierInputFilter()};
        // Input filters run before the text is committed, so the watcher below only sees text the
        // filter let through.
        fnEtMoney.setFilters(filters);
        // Runs every time initView runs, so the card rows and fee terms are refreshed on each view
        // creation.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // 添加文本改变监听器 计算实时手续费
        fnEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field or the exact text "0" shows the default fee text. Input such
                // as "0.00" still goes through the calculation.
                if (s != null && !"".equals(s.toString()) && !"0".equals(s.toString())) {
                    BigDecimal tag = new BigDecimal(s.toString());
                    //取现金额*费率+每笔手续费=总手续费 tag*(userRate/100)+fee
                    charge = tag.multiply(userRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_UP)).setScale(2, BigDecimal.ROUND_UP).add(feeAmt);
                    //手续费大于封顶手续费 显示封顶手续费
                    if (charge.compareTo(capAmt) == 1) {
                        tvFeeamt.setText("手续费:" + String.valueOf(capAmt) + "元");
                    } else {
                        tvFeeamt.setText("手续费:" + String.valueOf(charge) + "元");
                    }
                } else {
                    //取现金额不存在或者为0 显示默认手续费
                    tvFeeamt.setText("手续费:" + String.valueOf(userRate) + "% + " + String.valueOf(feeAmt) + " 元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserX5Activity.show(mActivity, API.QX_XSZN, "取现新手指南", false, "url");
            }
        });

        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TransactionRecordActivity.class);
                // Passes "2" as tranType so the record screen receives this screen's transaction
                // type.
                intent.putExtra("tranType", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.tn_iv_addxyk, R.id.tn_tv_selectcxk, R.id.tn_btn_qx, R.id.tn_tv_selectxyk, R.id.btn_erro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tn_iv_addxyk:
                Intent intent = new Intent(mActivity, AddCreditCardActivity.class);
                intent.putExtra("jumpflag", "takeNow");
                // The add-card result comes back under JUMP_ADD and fills the credit-card row.
                startActivityForResult(intent, JUMP_ADD);
                break;
            case R.id.tn_tv_selectcxk:
                Intent intent1 = new Intent(mActivity, BankSelectorActivity.class);
                // The same selector activity serves both rows: jumpflag "0" with JUMP_CXK for the
                // debit card, "1" with JUMP_XYK for the credit card.
                intent1.putExtra("jumpflag", "0");
                startActivityForResult(intent1, JUMP_CXK);
                break;
            case R.id.tn_tv_selectxyk:
                Intent intent2 = new Intent(mActivity, BankSelectorActivity.class);
                intent2.putExtra("jumpflag", "1");
                startActivityForResult(intent2, JUMP_XYK);
                break;
            case R.id.tn_btn_qx:
                // With an empty amount or without both cards the tap is ignored and no message is
                // shown.
                if (fnEtMoney.getText().toString().length() > 0 && haveTwo) {
                    submit();
                }
                break;
            case R.id.btn_erro:
                // Retry button on the error layout; it reruns the full fetch.
                getData();
                break;
        }
    }

    @Override
    protected boolean hasBindEventBus() {
        return true;
    }

    /**
     * 添加信用卡成功后购回调刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCardEvent event) {
        // Reloads only while no credit card is set, so a newly added card fills the row. Once both
        // cards are known the event is ignored.
        if (event != null && haveTwo == false) {
            getData();
        }
    }

    /**
     * 获取数据请求
     */
    private void getData() {
        // A new dialog is made for each call, and every response branch dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(mActivity).title("正在获取数据...");
        progressDialog.show();

        OkHttpUtils.post().
                url(API.QX_INFO).
                addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString()).
                addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString()).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eee", e.toString());
                        progressDialog.dismiss();
                        // The request can finish after the view is destroyed. Touching the bound
                        // views then would fail, so the handler returns after dismissing the
                        // dialog.
                        if (getView() == null) {
                            return; // the view was destroyed before the reply
                        }
                        ToastUtils.showShort("网络异常");
                        fgTnLl.setVisibility(View.GONE);
                        rlErro.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) {
                            progressDialog.dismiss();
                            return;
                        }
                        // A reply that arrives after the view is gone is dropped before parsing.
                        QxInfoBean qxInfoBean = new Gson().fromJson(response, QxInfoBean.class);
                        if ("0".equals(qxInfoBean.getResCode())) {
                            fgTnLl.setVisibility(View.VISIBLE);
                            rlErro.setVisibility(View.GONE);
                            progressDialog.dismiss();
                            //赋值手续费
                            userRate = new BigDecimal(qxInfoBean.getUsrRate().toString());
                            feeAmt = new BigDecimal(qxInfoBean.getFeeAmt().toString());
                            capAmt = new BigDecimal(qxInfoBean.getCapAmt().toString());
                            tvFeeamt.setText("手续费:" + String.valueOf(userRate) + "% + " + String.valueOf(feeAmt) + " 元");

                            // cardFlag "0" is the branch that reads both the credit and debit card
                            // info and sets haveTwo. Any other value shows the no-card layout and
                            // fills only the debit row.
                            if ("0".equals(qxInfoBean.getCardFlag())) {
                                llHavecard.setVisibility(View.VISIBLE);
                                llNocard.setVisibility(View.GONE);

                                fnTvXybk.setText(qxInfoBean.getCredittCardInfo().getBankName());
                                xyCardNum = qxInfoBean.getCredittCardInfo().getCardNo();
                                tvXykNumber.setText(CommonUtils.changeCardNum(xyCardNum));

                                fnTvCxbk.setText(qxInfoBean.getDebitCardInfo().getBankName());
                                cxCardNum = qxInfoBean.getDebitCardInfo().getCardNo();
                                tvCxkNumber.setText(CommonUtils.changeCardNum(cxCardNum));

                                CommonUtils.checkBankIc(tnIcXybk, qxInfoBean.getCredittCardInfo().getBankName());
                                CommonUtils.checkBankIc(tnIcCxbk, qxInfoBean.getDebitCardInfo().getBankName());
                                haveTwo = true;
                            } else {
                                llHavecard.setVisibility(View.GONE);
                                llNocard.setVisibility(View.VISIBLE);

                                fnTvCxbk.setText(qxInfoBean.getDebitCardInfo().getBankName());
                                cxCardNum = qxInfoBean.getDebitCardInfo().getCardNo();
                                tvCxkNumber.setText(CommonUtils.changeCardNum(cxCardNum));

                                CommonUtils.checkBankIc(tnIcCxbk, qxInfoBean.getDebitCardInfo().getBankName());
                                haveTwo = false;
                            }
                        } else if ("1901".equals(qxInfoBean.getResCode()) || "1902".equals(qxInfoBean.getResCode())){
                            progressDialog.dismiss();
                            OnlineUtils.iseffective(mActivity);
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort(qxInfoBean.getResMsg());
                            fgTnLl.setVisibility(View.GONE);
                            rlErro.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 提交取现请求
     */
    private void submit() {
        // The amount is sent exactly as typed, with no rounding or parsing here.
        final String money = fnEtMoney.getText().toString();
        ProgressDialog progressDialog = new ProgressDialog(mActivity).title("正在提交...");
        progressDialog.show();

        OkHttpUtils.post().
                url(API.QUICK_PAY).
                addParams("txnCardNo", xyCardNum).
                addParams("clrCardNo", cxCardNum).
                addParams("txnAmt", money).
                addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString()).
                addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString()).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("z", response.toString());
                        QxBackBean qxBackBean = new Gson().fromJson(response, QxBackBean.class);
                        if ("0".equals(qxBackBean.getResCode())) {
                            progressDialog.dismiss();
                            // On success the returned htmStr is loaded in "html" mode rather than
                            // as a URL.
                            BrowserX5Activity.show(getActivity(), qxBackBean.getHtmStr(), "html");
                        } else if ("1901".equals(qxBackBean.getResCode()) || "1902".equals(qxBackBean.getResCode())){
                            progressDialog.dismiss();
                            OnlineUtils.iseffective(mActivity);
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort(qxBackBean.getResMsg());
                        }
                    }
                });
    }

    /**
     * 接受子界面的返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is applied. A selector that finishes
        // without data changes nothing.
        if (data != null) {
            switch (requestCode) {
                // Picking a debit card leaves haveTwo unchanged, because the debit row is also
                // filled in the no-credit-card case.
                case JUMP_CXK:
                    fnTvCxbk.setText(data.getStringExtra("bankName"));
                    cxCardNum = data.getStringExtra("cardNum");
                    tvCxkNumber.setText(CommonUtils.changeCardNum(cxCardNum));
                    CommonUtils.checkBankIc(tnIcCxbk, data.getStringExtra("bankName"));
                    break;
                case JUMP_XYK:
                    fnTvXybk.setText(data.getStringExtra("bankName"));
                    xyCardNum = data.getStringExtra("cardNum");
                    tvXykNumber.setText(CommonUtils.changeCardNum(xyCardNum));
                    CommonUtils.checkBankIc(tnIcXybk, data.getStringExtra("bankName"));
                    haveTwo = true;
                    break;
                // Handled like JUMP_XYK: the newly added card becomes the credit card, and haveTwo
                // turns true so withdrawal is allowed.
                case JUMP_ADD:
                    fnTvXybk.setText(data.getStringExtra("bankName"));
                    xyCardNum = data.getStringExtra("cardNum");
                    tvXykNumber.setText(CommonUtils.changeCardNum(xyCardNum));
                    CommonUtils.checkBankIc(tnIcXybk, data.getStringExtra("bankName"));
                    haveTwo = true;
                    break;
            }
        }
    }
}
