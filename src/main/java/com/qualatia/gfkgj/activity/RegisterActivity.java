/*
 * Registration screen: the user enters a phone number, password, SMS code and a referrer's phone
 * number, requests a code, then submits. onViewClicked routes the four clickable views by id.
 * getSmsCode validates the phone, starts a shared 60-second timer that locks the send button, and
 * posts the code request. register validates every field, then posts a code check and, only when
 * that reply's code is "0", posts the registration with the RSA-encrypted password. The timer,
 * sendCode button and isChecked flag are shared state, and a non-"0" reply from either code
 * request cancels the timer and restores the button.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.utils.TextFilter;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.RSAUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.et_invite)
    EditText etInvite;
    @Bind(R.id.sure)
    ImageView sure;
    @Bind(R.id.legal)
    TextView legal;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.login_phone_et_del)
    ImageView loginPhoneEtDel;
    @Bind(R.id.login_pwd_et_del)
    ImageView loginPwdEtDel;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.iv_invite)
    ImageView ivInvite;

    /**
     * Whether the terms are accepted; starts true and is flipped only by the sure click, which
     * also enables or disables the register button to match.
     */
    private boolean isChecked = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("注册");
        // Each TextFilter watches one input and is given the icon beside it, pairing the phone,
        // password, code and invite fields with their own icons.
        TextFilter filterPhone = new TextFilter();
        etUsername.addTextChangedListener(filterPhone);
        filterPhone.setEditeTextClearListener(etUsername, loginPhoneEtDel);
        TextFilter filterPwd = new TextFilter();
        etPassword.addTextChangedListener(filterPwd);
        filterPwd.setEditeTextClearListener(etPassword, loginPwdEtDel);
        TextFilter filtercode = new TextFilter();
        etCode.addTextChangedListener(filtercode);
        filtercode.setEditeTextClearListener(etCode, ivCode);
        TextFilter filterInvite = new TextFilter();
        etInvite.addTextChangedListener(filterInvite);
        filterInvite.setEditeTextClearListener(etInvite, ivInvite);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title's left action closes the screen without registering.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // ADJUST_PAN shifts the window instead of resizing it when the soft keyboard opens, so the
        // focused input stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer update sendCode once
        // the screen is destroyed.
        timer.cancel();
    }

    @OnClick({R.id.send_code, R.id.register, R.id.sure, R.id.legal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code://获取验证码
                getSmsCode();
                break;
            case R.id.register://注册
                register();
                break;
            case R.id.sure://同意条款
                // Each tap flips the flag: true becomes false with the unchecked icon and a
                // disabled register button, and false becomes true with the agree icon and an
                // enabled button.
                if (isChecked) {
                    isChecked = false;
                    sure.setImageResource(R.drawable.icon_check_normal);
                    register.setEnabled(false);
                } else {
                    isChecked = true;
                    sure.setImageResource(R.drawable.register_agree);
                    register.setEnabled(true);
                }
                break;
            case R.id.legal://注册协议
                // Passes API.REGISTER_RUL and a title to BrowserX5Activity.show to display the
                // registration agreement.
                BrowserX5Activity.show(mContext, API.REGISTER_RUL, "注册协议", false, "url");
                break;
        }
    }

    private void getSmsCode() {
        String phoneNumber = etUsername.getText().toString();

        // Emptiness is checked before format so each case gets its own message; either failure
        // only shows a toast and sends no request.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            // Only an enabled button starts the countdown and greys itself out; the request below
            // is posted whether or not this branch ran.
            if (sendCode.isEnabled()) {
                timer.start();
                sendCode.setEnabled(false);
                sendCode.setBackgroundResource(R.drawable.shape_btn_grey);
                sendCode.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
            }
            OkHttpUtils
                    .post()
                    .url(API.GET_SMSCODE)
                    .addParams("usrTel", phoneNumber)
                    .addParams("smsType", "9")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("register-sms-erro", e.toString());
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("register-sms-response", response.toString());
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            // A null result code only shows the message. "0" shows it and leaves
                            // the countdown running, while any other code cancels the timer and
                            // restores the button's text, colors, background and enabled state, so
                            // a new code can be requested at once.
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                } else {
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                    timer.cancel();
                                    sendCode.setTextColor(mContext.getResources().getColor(R.color.white));
                                    sendCode.setText("获取验证码");
                                    sendCode.setBackgroundResource(R.drawable.shape_msg_send_code);
                                    sendCode.setEnabled(true);
                                }
                            } else {
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                        }
                    });

        }
    }

    /**
     * Sixty-second countdown ticking once per second; onTick shows whole seconds left by integer
     * division, e.g. 42,700 ms remaining displays 42 followed by the seconds suffix.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets the selectable background and is re-enabled
            // so another code can be requested.
            sendCode.setTextColor(mContext.getResources().getColor(R.color.title));
            sendCode.setText("获取验证码");
            sendCode.setBackgroundResource(R.drawable.shape_btn_select);
            sendCode.setEnabled(true);
        }
    };

    private void register() {
        final String phoneNumber = etUsername.getText().toString();
        final String password = etPassword.getText().toString();

        String code = etCode.getText().toString();
        final String invite = etInvite.getText().toString();
        // Checks run in this order and stop at the first failure, each with its own toast: phone
        // empty or malformed, password empty or failing isPwd, referrer empty or not a phone
        // number, code empty, terms not accepted. E.g. a valid phone and password with an empty
        // referrer stops at the referrer check even if the code is also empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空！");
        } else if (!RegexUtils.isPwd(password)) {
            ToastUtils.showShort("密码格式不正确！");
        } else if (TextUtils.isEmpty(invite)) {
            ToastUtils.showShort("推荐人不能为空！");
        } else if (!RegexUtils.isPhoneNumber(invite)) {
            ToastUtils.showShort("请输入正确推荐人手机号！");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空！");
        } else if (!isChecked) {
            ToastUtils.showShort("必须同意使用协议！");
        } else {
            // One dialog spans both requests; the two error callbacks, the code-check rejection
            // and the registration reply dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("注册中...");
            progressDialog.show();
            OkHttpUtils
                    .post()
                    .url(API.CHECK_SMSCODE)
                    .addParams("usrTel", phoneNumber)
                    .addParams("smsType", "9")
                    .addParams("smsCode", code)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort("系统异常");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            // Only a "0" code from the check moves on to registration; any other
                            // shows the server's message and resets the send button as getSmsCode
                            // does.
                            if ("0".equals(smsCodeBean.getResCode())) {

                                // encryptByPublicKey can throw, so the registration request is
                                // built inside try; the password is sent only in its encrypted
                                // form.
                                try {
                                    OkHttpUtils
                                            .post()
                                            .url(API.REGISTER)
                                            .addParams("usrTel", phoneNumber)//phoneNumber
                                            .addParams("loginpwd", RSAUtils.encryptByPublicKey(password))//loginpwd
                                            .addParams("refTel", invite)//refTel
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    ToastUtils.showShort("系统异常");
                                                    progressDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // The dialog is closed before parsing; a "0" code
                                                    // shows the message and finishes the screen, any
                                                    // other shows it and keeps the form open for
                                                    // correction.
                                                    progressDialog.dismiss();

                                                    SmsCodeBean registerBean = new Gson().fromJson(response, SmsCodeBean.class);
                                                    if ("0".equals(registerBean.getResCode())) {
                                                        ToastUtils.showShort(registerBean.getResMsg());
                                                        finish();
                                                    } else {
                                                        ToastUtils.showShort(registerBean.getResMsg());
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                                progressDialog.dismiss();
                                timer.cancel();
                                sendCode.setTextColor(mContext.getResources().getColor(R.color.white));
                                sendCode.setText("获取验证码");
                                sendCode.setBackgroundResource(R.drawable.shape_msg_send_code);
                                sendCode.setEnabled(true);
                            }
                        }
                    });
        }
    }
}
