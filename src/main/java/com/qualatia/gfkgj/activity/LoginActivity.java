/*
 * Runs the sign-in screen for a phone number, using either a password or an SMS code and switching
 * between the two in place. The text of loginTvSwitch acts as the shared mode flag. It names the
 * mode the user can switch to, so "密码登录" means SMS-code mode is active and "验证码登录" means password
 * mode is active, and login() branches on that same text. In SMS mode, getSmsCode() requests a
 * code and starts a 60-second countdown on loginTvTime; login() then verifies the code before
 * posting the login request. In password mode, login() posts the login request directly, and on
 * success the session and profile values go into CacheManage and MainActivity replaces this
 * screen.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.utils.TextFilter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.LoginBean;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.RSAUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields. loginEtPwd holds either the password or the
     * SMS code, depending on the mode. loginTvTime is the request-code button and also shows the
     * countdown.
     */
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.login_tv_time)
    TextView loginTvTime;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.login_tv_switch)
    TextView loginTvSwitch;
    @Bind(R.id.login_et_user)
    EditText loginEtUser;
    @Bind(R.id.login_et_pwd)
    EditText loginEtPwd;
    @Bind(R.id.login_phone_et_del)
    ImageView loginPhoneEtDel;
    @Bind(R.id.login_pwd_et_del)
    ImageView loginPwdEtDel;

    @Override
    protected void initView() {
        super.initView();
        // The left title view is hidden and the right one reads "注册", which setListener wires to
        // registration.
        commonTitle.setTitle("登录");
        commonTitle.hiddenLeftView();
        commonTitle.showRightTextView("注册");

        //得到输入手机号
        TextFilter filterPhone = new TextFilter();
        // Each input gets its own TextFilter. It is registered as that field's text watcher and
        // then linked with the field's own delete ImageView.
        loginEtUser.addTextChangedListener(filterPhone);
        filterPhone.setEditeTextClearListener(loginEtUser, loginPhoneEtDel);

        //得到输入密码
        TextFilter filterPwd = new TextFilter();
        loginEtPwd.addTextChangedListener(filterPwd);
        filterPwd.setEditeTextClearListener(loginEtPwd, loginPwdEtDel);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // The title's right text opens RegisterActivity, the same target as the tv_regist click in
        // onViewClicked.
        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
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
        // Binds the @Bind fields and the @OnClick handler below, and every view access in this
        // class goes through those fields.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_regist, R.id.login_tv_time, R.id.login_btn, R.id.login_tv_switch, R.id.login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //登录
            case R.id.login_btn:
                login();
                break;

            //验证码
            case R.id.login_tv_time:
                getSmsCode();
                break;

            //跳转注册界面
            case R.id.tv_regist:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;

            //切换登录方式
            case R.id.login_tv_switch:
                // The label names the target mode. If it reads "验证码登录", the user is moving into
                // SMS mode: the label flips to "密码登录", the code button appears and the field shows
                // its text. The else branch restores masked password mode and hides the button.
                // Clearing loginEtPwd in both directions keeps a typed password from being
                // submitted as a code, and the reverse.
                if ("验证码登录".equals(loginTvSwitch.getText().toString())) {
                    loginTvSwitch.setText("密码登录");
                    loginTvTime.setVisibility(View.VISIBLE);
                    commonTitle.setTitle("验证码登录");
                    loginEtPwd.setText("");
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    loginTvSwitch.setText("验证码登录");
                    loginTvTime.setVisibility(View.GONE);
                    commonTitle.setTitle("登录");
                    loginEtPwd.setText("");
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            //忘记密码
            case R.id.login_forget_pwd:
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
                break;

            default:
                break;
        }
    }

    //登录
    private void login() {
        // The inputs and the push client id are read once into final locals, which the nested
        // callbacks capture. Edits made while a request is running therefore do not change what
        // gets sent.
        final String userName = loginEtUser.getText().toString();
        final String passWord = loginEtPwd.getText().toString();
        // deviceToken comes from the push SDK's client id and is sent with osType "1" in both
        // login requests.
        final String deviceToken = PushManager.getInstance().getClientid(mContext);
        // The phone checks run first and apply to both modes. An empty or malformed number stops
        // here with a toast and sends no request.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(userName)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            //验证码进行登录
            if ("密码登录".equals(loginTvSwitch.getText().toString())) {
                // Reaching this branch means the label reads "密码登录", i.e. SMS mode. The code is
                // checked at API.CHECK_SMSCODE first, and only a resCode of "0" leads to the
                // second post to API.LOGIN, with logintype "0" and the RSA-encrypted code as
                // loginpwd.
                if (TextUtils.isEmpty(passWord)) {
                    ToastUtils.showShort("验证码不能为空！");
                    return;
                }
                // One progress dialog spans both chained requests, and the callbacks dismiss it
                // once the verification or login outcome is known.
                final ProgressDialog progressDialog = new ProgressDialog(mContext).title("登录中...");
                progressDialog.show();
                OkHttpUtils
                        .post()
                        .url(API.CHECK_SMSCODE)
                        .addParams("usrTel", userName)
                        .addParams("smsType", "0")
                        .addParams("smsCode", passWord)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                                Log.e("Login-sms-erro", e.toString());
                                ToastUtils.showShort("系统异常");
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("Login-sms-response", response.toString());
                                SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                                // A null resCode is reported as a system error, while "0" means
                                // the server accepted the code. Any other code falls through to
                                // the reset branch below.
                                if (smsCodeBean.getResCode() != null) {
                                    if ("0".equals(smsCodeBean.getResCode())) {
                                        try {
                                            OkHttpUtils
                                                    .post()
                                                    .url(API.LOGIN)
                                                    .addParams("usrTel", userName)
                                                    .addParams("logintype", "0")
                                                    .addParams("loginpwd", RSAUtils.encryptByPublicKey(passWord))
                                                    .addParams("osType", "1")
                                                    .addParams("deviceToken", deviceToken)
                                                    .build()
                                                    .execute(new StringCallback() {

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            Log.e("Login-sms-erro", e.toString());
                                                            ToastUtils.showShort("系统异常");
                                                            progressDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(String response, int id) {
                                                            LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                                                            Log.e("kankan", loginBean.toString());
                                                            // On success the session id, pwd and relauth flags,
                                                            // user name, id number and service phone are cached,
                                                            // and "islogin" is set to "0". The phone number is
                                                            // taken from the input rather than from the reply.
                                                            if ("0".equals(loginBean.getResCode())) {
                                                                //登陆成功
                                                                CacheManage.getInstance().saveCache("session_id", loginBean.getSessionId());
                                                                CacheManage.getInstance().saveCache("pwd_flag", loginBean.getNopwdFlag());
                                                                CacheManage.getInstance().saveCache("relauth_flag", loginBean.getRelAuthFlag());
                                                                CacheManage.getInstance().saveCache("user_name", loginBean.getUsrName());
                                                                CacheManage.getInstance().saveCache("phone_number", userName);
                                                                CacheManage.getInstance().saveCache("idcard", loginBean.getIdNo());
                                                                CacheManage.getInstance().saveCache("service_phone", loginBean.getServicePhone());
                                                                CacheManage.getInstance().saveCache("islogin", "0");
                                                                progressDialog.dismiss();
                                                                //跳转首页
                                                                ActivityUtils.startActivity(MainActivity.class);
                                                                // Finishing after starting MainActivity takes the
                                                                // login screen off the back stack.
                                                                finish();
                                                            } else {
                                                                ToastUtils.showShort(loginBean.getResMsg());
                                                                progressDialog.dismiss();
                                                            }

                                                        }
                                                    });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A rejected code cancels the countdown and restores
                                        // loginTvTime to white text, "获取验证码", the send-code
                                        // background and the enabled state, so a new code can be
                                        // requested straight away.
                                        ToastUtils.showShort(smsCodeBean.getResMsg());
                                        progressDialog.dismiss();
                                        timer.cancel();
                                        loginTvTime.setTextColor(mContext.getResources().getColor(R.color.white));
                                        loginTvTime.setText("获取验证码");
                                        loginTvTime.setBackgroundResource(R.drawable.shape_msg_send_code);
                                        loginTvTime.setEnabled(true);
                                    }
                                } else {
                                    ToastUtils.showShort("系统异常");
                                    progressDialog.dismiss();
                                }


                            }
                        });
            }
            //密码进行登录
            if ("验证码登录".equals(loginTvSwitch.getText().toString())) {
                // This is a separate if rather than an else-if, but only one branch can match
                // because the label has not changed since the check above; "验证码登录" means password
                // mode. The password must be non-empty and pass RegexUtils.isPwd before any
                // request, and the login is posted directly with logintype "1".
                if (TextUtils.isEmpty(passWord)) {
                    ToastUtils.showShort("密码不能为空");

                    //判断密码格式是否正确
                } else if (!RegexUtils.isPwd(passWord)) {
                    ToastUtils.showShort("密码格式不正确！");
                } else {
                    final ProgressDialog progressDialog = new ProgressDialog(mContext).title("登录中...");
                    progressDialog.show();
                    // encryptByPublicKey is called while the request is built, so building sits
                    // inside the try, and the catch prints the stack trace.
                    try {
                        OkHttpUtils.post().url(API.LOGIN)
                                .addParams("usrTel", userName)
                                .addParams("logintype", "1")
                                .addParams("loginpwd", RSAUtils.encryptByPublicKey(passWord))
                                .addParams("osType", "1")
                                .addParams("deviceToken", deviceToken)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("Login-sms-erro", e.toString());
                                        ToastUtils.showShort("系统异常");
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                                        Log.e("kankan", loginBean.toString());
                                        if ("0".equals(loginBean.getResCode())) {
                                            //登陆成功
                                            CacheManage.getInstance().saveCache("session_id", loginBean.getSessionId());
                                            CacheManage.getInstance().saveCache("pwd_flag", loginBean.getNopwdFlag());
                                            CacheManage.getInstance().saveCache("relauth_flag", loginBean.getRelAuthFlag());
                                            CacheManage.getInstance().saveCache("user_name", loginBean.getUsrName());
                                            CacheManage.getInstance().saveCache("phone_number", userName);
                                            CacheManage.getInstance().saveCache("idcard", loginBean.getIdNo());
                                            CacheManage.getInstance().saveCache("service_phone", loginBean.getServicePhone());
                                            CacheManage.getInstance().saveCache("islogin", "0");
                                            // Besides the values cached in SMS mode, password
                                            // login also stores handPw, handOpenFlag, email and
                                            // headUrl, writing "" wherever the reply has a null or
                                            // empty value.
                                            CacheManage.getInstance().saveCache("handPw", TextUtils.isEmpty(loginBean.getHandPw())?"":loginBean.getHandPw());
                                            CacheManage.getInstance().saveCache("handOpenFlag", TextUtils.isEmpty(loginBean.getHandOpenFlag())?"":loginBean.getHandOpenFlag());
                                            CacheManage.getInstance().saveCache("email", TextUtils.isEmpty(loginBean.getEmail())?"":loginBean.getEmail());
                                            CacheManage.getInstance().saveCache("headUrl", TextUtils.isEmpty(loginBean.getHeadUrl())?"":loginBean.getHeadUrl());
                                            progressDialog.dismiss();
                                            //跳转首页
                                            ActivityUtils.startActivity(MainActivity.class);
                                            finish();
                                        } else {
                                            progressDialog.dismiss();
                                            ToastUtils.showShort(loginBean.getResMsg());
                                        }

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    //获取验证码
    private void getSmsCode() {
        // The phone validation is the same as in login(). An invalid number neither starts the
        // countdown nor sends a request.
        final String phoneNumber = loginEtUser.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            // The enabled check keeps a running countdown from restarting. The button stays
            // disabled and grey until onFinish or a failed reply re-enables it. The code request
            // below is sent with smsType "0", the value login() also passes to CHECK_SMSCODE.
            if (loginTvTime.isEnabled()) {
                //启动倒计时等待时间
                timer.start();
                loginTvTime.setEnabled(false);
                loginTvTime.setBackgroundResource(R.drawable.shape_btn_grey);
                loginTvTime.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
            }
            //获取短信接口
            OkHttpUtils
                    .post()
                    .url(API.GET_SMSCODE)
                    .addParams("usrTel", phoneNumber)
                    .addParams("smsType", "0")
                    .build()
                    .execute(new StringCallback() {
                        // A network error only shows a toast and leaves the countdown running, so
                        // the button stays disabled until the 60 seconds end.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("Login-sms-erro", e.toString());
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("Login-sms-response", response.toString());
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                } else {
                                    // A non-"0" resCode shows the server message and resets the
                                    // button at once, the same reset used for a rejected code in
                                    // login().
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                    timer.cancel();
                                    loginTvTime.setTextColor(mContext.getResources().getColor(R.color.white));
                                    loginTvTime.setText("获取验证码");
                                    loginTvTime.setBackgroundResource(R.drawable.shape_msg_send_code);
                                    loginTvTime.setEnabled(true);
                                }
                            } else {
                                ToastUtils.showShort("系统异常");
                            }
                        }
                    });

        }
    }


    //短信验证码倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer counts 60000 ms in 1000 ms steps. onTick shows whole seconds by integer
        // division, so 45300 ms left displays "45秒". The timer is created as a field initializer,
        // and its callbacks read loginTvTime only when they fire.
        @Override
        public void onTick(long millisUntilFinished) {
            loginTvTime.setText(millisUntilFinished / 1000 + "秒");
        }

        // On expiry the button gets the same look that the failure paths set by hand: white text,
        // "获取验证码", the send-code background, and enabled.
        @Override
        public void onFinish() {
            loginTvTime.setTextColor(mContext.getResources().getColor(R.color.white));
            loginTvTime.setText("获取验证码");
            loginTvTime.setBackgroundResource(R.drawable.shape_msg_send_code);
            loginTvTime.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to loginTvTime after the activity is
        // destroyed.
        timer.cancel();
    }
}
