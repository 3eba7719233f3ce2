/*
 * Shows a credit card's holder, ID, card number, bank and phone, passed in through intent extras,
 * and lets the user update its CVN2 and expiry date. Tapping tv_time requests an SMS code for the
 * phone and greys the button out during a 60-second countdown. Submitting checks the entered code
 * with the server first, and only on a "0" result sends the encrypted CVN2 and expiry for the
 * card. The timer, the click handler and the SMS callbacks all change tvTime's text, colour,
 * background and enabled state. Each failure path that cancels the timer puts that state back by
 * hand.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.DialogCvn2Adapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.utils.RSAUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 功能：信用卡修改Activity
 */
public class ModifyCardActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.tv_bankcard)
    TextView tvBankcard;
    @Bind(R.id.tv_bankName)
    TextView tvBankName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_cvn2)
    EditText etCvn2;
    @Bind(R.id.et_youxiaoqi)
    EditText etYouxiaoqi;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Card number from the "bankNum" extra, shown in tvBankcard and later sent unencrypted as
     * cardNo in the update request.
     */
    private String cardNo;
    /**
     * Phone from the "phone" extra, used as usrTel when sending and checking the SMS code; the
     * update request takes usrTel from the cache instead.
     */
    private String phone;
    /**
     * One shared 60000 ms countdown that ticks every 1000 ms; calling start() again restarts it
     * from the full minute.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the milliseconds, so for example 59400 ms left shows "59秒".
            tvTime.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the enabled "获取验证码" look, the same state the SMS error paths set after
            // cancelling the timer.
            tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
            tvTime.setText("获取验证码");
            tvTime.setBackgroundResource(R.drawable.shape_btn_select);
            tvTime.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_card;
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
        // Runs the generated ViewBinder; the @Bind fields stay null and the @OnClick handler is
        // not wired until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("修改信用卡信息");
        // A missing extra gives null, which TextView shows as empty text.
        tvName.setText(getIntent().getStringExtra("userName"));
        tvIdcard.setText(getIntent().getStringExtra("idCard"));
        cardNo = getIntent().getStringExtra("bankNum");
        tvBankcard.setText(cardNo);
        tvBankName.setText(getIntent().getStringExtra("bankName"));
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title's left action closes the screen without saving anything.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Single click entry point shared by the generated binder; it dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.rl_prompt_cvn2, R.id.rl_prompt_validity, R.id.tv_time, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_prompt_cvn2:
                // The sort key "1" selects the CVN2 hint and "2" the validity hint in
                // DialogCvn2Adapter.
                showDialog("1");
                break;
            case R.id.rl_prompt_validity:
                showDialog("2");
                break;
            case R.id.tv_time:
                // Only an enabled button starts the countdown and switches to the grey disabled
                // style; getSmsCode below runs for every tv_time click that reaches here.
                if (tvTime.isEnabled() == true) {
                    timer.start();
                    tvTime.setEnabled(false);
                    tvTime.setBackgroundResource(R.drawable.shape_btn_grey);
                    tvTime.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
                }
                getSmsCode();
                break;
            case R.id.btn_complete:
                submit();
                break;

        }
    }

    /**
     * 功能：获取修改短信验证码
     */
    private void getSmsCode() {
        // Posts usrTel with smsType "5", the same type that submit later checks. A resCode of "0"
        // shows the server message and leaves the countdown running. Any other resCode shows the
        // message and resets the button. A null resCode shows a generic error and resets the
        // button.
        OkHttpUtils.post().url(API.GET_SMSCODE)
                .addParams("usrTel", phone)
                .addParams("smsType", "5")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Login-sms-erro", e.toString());
                        ToastUtils.showShort("系统异常");
                        // cancel() does not call onFinish, so the button's enabled text, colour
                        // and background are restored manually in the lines that follow.
                        timer.cancel();
                        tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                        tvTime.setText("获取验证码");
                        tvTime.setBackgroundResource(R.drawable.shape_btn_select);
                        tvTime.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("Login-sms-response", response.toString());
                        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                        if (smsCodeBean.getResCode() != null) {
                            if ("0".equals(smsCodeBean.getResCode())) {
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            } else {
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                                timer.cancel();
                                tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                                tvTime.setText("获取验证码");
                                tvTime.setBackgroundResource(R.drawable.shape_btn_select);
                                tvTime.setEnabled(true);
                            }
                        } else {
                            ToastUtils.showShort("系统异常");
                            timer.cancel();
                            tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                            tvTime.setText("获取验证码");
                            tvTime.setBackgroundResource(R.drawable.shape_btn_select);
                            tvTime.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 功能：信用卡信息修改提交
     */
    private void submit() {
        // Fields are checked in order (code, then CVN2, then expiry), and only the first empty one
        // gets a toast; for example, with all three empty, only "请输入验证码" is shown.
        final String code = etCode.getText().toString();       //验证码
        final String cv2 = etCvn2.getText().toString();
        final String youxiaoqi = etYouxiaoqi.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(cv2)) {
            ToastUtils.showShort("请输入cvn2");
        } else if (TextUtils.isEmpty(youxiaoqi)) {
            ToastUtils.showShort("请输入有效期");
        } else {
            // The progress dialog stays up across both chained requests and is dismissed in their
            // callbacks.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在提交...");
            progressDialog.show();
            //验证短信
            OkHttpUtils.post().url(API.CHECK_SMSCODE)
                    .addParams("usrTel", phone)
                    .addParams("smsType", "5")
                    .addParams("smsCode", code)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("add-sms-erro", e.toString());
                            progressDialog.dismiss();
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("add-sms-response", response.toString());
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {  //验证码对了发起信用卡更新请求
                                    try {
                                        // The second request is sent only from inside the
                                        // successful SMS check, so a wrong code never reaches the
                                        // update endpoint. CVN2 and expiry are RSA-encrypted with
                                        // RSAUtils' public key. usrTel and sessionId are read from
                                        // CacheManage and converted with toString.
                                        OkHttpUtils.post().url(API.BANK_INF_UPDATE)
                                                .addParams("cardNo", cardNo)
                                                .addParams("cardCvv", RSAUtils.encryptByPublicKey(cv2))
                                                .addParams("expDate", RSAUtils.encryptByPublicKey(youxiaoqi))
                                                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                                                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                                                .build()
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        Log.e("update-bank-erro", e.toString());
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort("网络异常");
                                                    }

                                                    @Override
                                                    public void onResponse(String response, int id) {
                                                        Log.e("update-bank-succse", response.toString());
                                                        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                                                        // resCode "0" means the update succeeded: the
                                                        // message is shown and the activity finishes,
                                                        // returning to the previous screen.
                                                        if ("0".equals(smsCodeBean.getResCode())) {
                                                            progressDialog.dismiss();
                                                            ToastUtils.showShort(smsCodeBean.getResMsg());
                                                            finish();
                                                        } else {
                                                            // Codes "1901" and "1902" hand control to
                                                            // OnlineUtils.iseffective instead of showing the
                                                            // server message.
                                                            if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                                                progressDialog.dismiss();
                                                                //掉线重新登录，并返回
                                                                OnlineUtils.iseffective((Activity) mContext);
                                                            } else {
                                                                progressDialog.dismiss();
                                                                ToastUtils.showShort(smsCodeBean.getResMsg());
                                                            }
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // The try covers building the request, where the
                                        // encryption calls sit; an exception is only printed.
                                        e.printStackTrace();
                                    }

                                } else {
                                    progressDialog.dismiss();
                                    ToastUtils.showShort(smsCodeBean.getResMsg());//验证码错误提示
                                }
                            } else {
                                progressDialog.dismiss();
                                ToastUtils.showShort("系统异常");
                            }
                        }
                    });
        }
    }

    /**
     * 功能：CVN2和有效期提示框
     * sort   1.cvn2      2.有效期
     */
    public void showDialog(String sort) {
        DialogCvn2Adapter dialogCvn2Adapter = new DialogCvn2Adapter(mContext, sort);
        final DialogPlus dialogPlus = DialogPlus
                .newDialog(mContext)
                .setAdapter(dialogCvn2Adapter)
                .setGravity(Gravity.CENTER)
                .create();
        dialogPlus.show();
        dialogCvn2Adapter.setmOnBntClickListener(new DialogCvn2Adapter.onBntClickListener() {
            @Override
            public void onBtnClick() {
                dialogPlus.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from updating tvTime after the activity has been
        // destroyed.
        timer.cancel();
    }
}
