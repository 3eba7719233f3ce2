/*
 * Lets a user reset the login password using a phone number, an SMS code and a new password
 * entered twice. The get-code button (getCode) checks the number, starts a 60-second countdown
 * that disables the button, and asks the server to send a code of type "6". The countdown ending
 * or a failed request puts the button back. The submit button (submit) checks every field, posts
 * the code for verification and, only when that reply's resCode is "0", posts the phone number
 * with the new password passed through RSAUtils.encryptByPublicKey. One progress dialog spans both
 * requests, and two toggles switch the password fields between hidden and visible text.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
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

/**
 * 描述：重置登陆密码
 */

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.foget_tv_time)
    TextView fogetTvTime;
    @Bind(R.id.et_new)
    EditText etNew;
    @Bind(R.id.check_new)
    RelativeLayout checkNew;
    @Bind(R.id.et_new_again)
    EditText etNewAgain;
    @Bind(R.id.check_new_again)
    RelativeLayout checkNewAgain;
    /**
     * True while the new-password field hides its text; each tap on its toggle flips it, so the
     * first tap reveals the password.
     */
    private boolean check1 = true;
    /**
     * Same flag for the confirm field, kept separate so each field can be shown or hidden on its
     * own.
     */
    private boolean check2 = true;

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("重置登录密码");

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
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forgetpwd;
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
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Checks the inputs in a fixed order and toasts only the first problem found: empty phone, bad
     * phone format, empty code, empty password, password rejected by RegexUtils.isPwd, then a
     * mismatch with the confirm field. For example, a valid phone with an empty code stops at the
     * code message and the passwords are never checked.
     */
    private void submit() {
        final String username = etUser.getText().toString();
        final String pwd = etNew.getText().toString();
        final String pwdagain = etNewAgain.getText().toString();
        final String code = etCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(username)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空！");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空！");
        } else if (!RegexUtils.isPwd(pwd)) {
            ToastUtils.showShort("密码格式不正确！");
        } else if (!pwd.equals(pwdagain)) {
            ToastUtils.showShort("密码输入不一致！");
        } else {
            // This one dialog is captured by both nested callbacks and is dismissed on a network
            // error from either request or on the final reply, whatever its code.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("请求中...");
            progressDialog.show();
            // The first request only verifies the code for this phone, sending the same smsType
            // "6" that getCode uses to request it.
            OkHttpUtils.post().url(API.CHECK_SMSCODE)
                    .addParams("usrTel", username)
                    .addParams("smsType", "6")
                    .addParams("smsCode", code)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("zz", e.toString());
                            ToastUtils.showShort("系统异常");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("zz", response.toString());
                            // The reply is parsed as SmsCodeBean. resCode "0" is the only value
                            // treated as success, and any other value shows the server's resMsg
                            // instead.
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if ("0".equals(smsCodeBean.getResCode())){
                                // The reset request is built only inside this success branch, so
                                // the new password is posted only after the code was accepted. Any
                                // exception while building or sending it is printed here.
                                try {
                                    OkHttpUtils.post().url(API.FORGET_PWD)
                                            .addParams("usrTel",username)
                                            .addParams("loginpwd", RSAUtils.encryptByPublicKey(pwd))
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    progressDialog.dismiss();
                                                    ToastUtils.showShort("系统异常");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    SmsCodeBean forgetBean = new Gson().fromJson(response, SmsCodeBean.class);
                                                    if ("0".equals(forgetBean.getResCode())){
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort(forgetBean.getResMsg());
                                                        // On success the server's message is shown and the
                                                        // screen closes.
                                                        finish();
                                                    }else{
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort(forgetBean.getResMsg());
                                                    }
                                                }
                                            });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{
                                // Code rejected: drop the dialog and show the reason, leaving the
                                // typed fields as they are so the user can retry.
                                progressDialog.dismiss();
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Validates only the phone number, then requests a code. The countdown starts only when the
     * button is currently enabled, so it is not restarted while running; the request itself is
     * sent either way.
     */
    private void getCode() {
        final String username = etUser.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(username)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            if (fogetTvTime.isEnabled()) {
                // The timer starts before the request is sent, so the button is locked at once,
                // even while the request is still in flight.
                timer.start();
                fogetTvTime.setEnabled(false);
                fogetTvTime.setBackgroundResource(R.drawable.shape_btn_grey);
                fogetTvTime.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
            }
            OkHttpUtils.post().url(API.GET_SMSCODE)
                    .addParams("usrTel", username)
                    .addParams("smsType", "6")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("zz", e.toString());
                            ToastUtils.showShort("网络异常");
                            // CountDownTimer.cancel does not call onFinish, so it is called
                            // directly here to restore the button's text, colour, background and
                            // enabled state at once.
                            timer.cancel();
                            timer.onFinish();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if ("0".equals(smsCodeBean.getResCode())) {
                                ToastUtils.showShort("短信验证码获取成功!");
                            } else {
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                                // The server refused to send a code: stop the countdown and repeat
                                // onFinish's restore steps by hand so the user can try again right
                                // away.
                                timer.cancel();
                                fogetTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                                fogetTvTime.setText("获取验证码");
                                fogetTvTime.setBackgroundResource(R.drawable.shape_btn_select);
                                fogetTvTime.setEnabled(true);
                            }

                        }
                    });
        }

    }

    /**
     * One handler for the four clickable views, each with its own case below; a view whose id is
     * not listed here never reaches this method.
     */
    @OnClick({R.id.foget_tv_time, R.id.check_new, R.id.check_new_again,R.id.forget_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_btn:
                submit();
                break;
            case R.id.foget_tv_time:
                getCode();
                break;
            case R.id.check_new:
                if (check1) {
                    // Keeping TYPE_CLASS_TEXT and changing only the variation switches between
                    // plain and masked text without changing the input class.
                    etNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    check1 = false;
                } else {
                    etNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    check1 = true;
                }
                break;
            case R.id.check_new_again:
                if (check2) {
                    etNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    check2 = false;
                } else {
                    etNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    check2 = true;
                }
                break;
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. onTick shows whole seconds left by integer division;
     * for example, 59400 ms remaining shows "59秒".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            fogetTvTime.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button's idle look and re-enables it; the error path in getCode calls
            // this directly to undo the locked state.
            fogetTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
            fogetTvTime.setText("获取验证码");
            fogetTvTime.setBackgroundResource(R.drawable.shape_btn_select);
            fogetTvTime.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further onTick and onFinish calls from touching the views after
        // the activity is destroyed.
        timer.cancel();

    }
}
