/*
 * Lets a signed-in user open an account for another person in person: an SMS code is requested for
 * the entered phone number, then the code is checked and, if accepted, a help-register request is
 * posted for that number. Clicks on the code button and the register button reach getSmsCode and
 * submit through onViewClicked. The shared CountDownTimer and the enabled state of tvCode together
 * decide when another code can be requested, and onDestroy stops the timer. Every reply is parsed
 * into SmsCodeBean, where resCode "0" means success, "1901" or "1902" goes to
 * OnlineUtils.iseffective, and any other code shows resMsg.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FaceToFaceActivity extends BaseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate, so they can only be used after
     * that call.
     */
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_facetoface;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("面对面开通");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back action in the title bar simply closes this screen.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Binding runs after super.onCreate so the layout from getLayoutResID has already been
        // inflated when ButterKnife looks up the view ids.
        ButterKnife.bind(this);
    }

    /**
     * Both clickable views share this handler, and it branches on the id of the clicked view.
     */
    @OnClick({R.id.tv_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getSmsCode();
                break;
            case R.id.btn_register:
                submit();
                break;
        }
    }

    /**
     * Checks phone, then code, then name, and stops at the first empty field with its own toast.
     * If all three are filled it runs two requests in a chain: first the SMS code is checked with
     * smsType "9", then the help-register call is made for the same phone.
     */
    private void submit() {
        // Declared final because the inner callback of the second request reads it.
        final String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入电话号码!");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码!");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名!");
        } else {
            // The dialog stays on screen across both requests, so each path that ends the chain
            // must dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("注册中...");
            progressDialog.show();
            OkHttpUtils
                    .post()
                    .url(API.CHECK_SMSCODE)
                    .addParams("usrTel", phone)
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
                            // A reply without resCode falls to the last else branch, which only
                            // closes the dialog and shows no message.
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {
                                    // The register request is sent only after the server has
                                    // accepted the code. It passes the phone as otherUsrTel and
                                    // the cached "session_id" as sessionId.
                                    OkHttpUtils
                                            .post()
                                            .url(API.HELP_REGISTER)
                                            .addParams("otherUsrTel", phone)
                                            .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    ToastUtils.showShort("系统异常");
                                                    progressDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    progressDialog.dismiss();
                                                    SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                                                    // On success the server message is shown and the
                                                    // activity finishes, which returns the user to the
                                                    // previous screen.
                                                    if ("0".equals(smsCodeBean.getResCode())) {
                                                        ToastUtils.showShort(smsCodeBean.getResMsg());
                                                        finish();
                                                    } else if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                                        progressDialog.dismiss();
                                                        // A 1901 or 1902 reply from the register call is
                                                        // handled the same way as one from the code check.
                                                        OnlineUtils.iseffective((Activity) mContext);
                                                    } else {
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort(smsCodeBean.getResMsg());
                                                    }

                                                }
                                            });
                                } else if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                    // A 1901 or 1902 reply to the code check skips registration
                                    // and hands the activity to OnlineUtils.iseffective.
                                    progressDialog.dismiss();
                                    OnlineUtils.iseffective((Activity) mContext);
                                } else {
                                    progressDialog.dismiss();
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                }
                            } else {
                                progressDialog.dismiss();
                            }

                        }
                    });

        }
    }

    /**
     * Counts down for 60000 ms and ticks every 1000 ms. The label shows whole seconds through
     * integer division, so 42,500 ms left shows "42秒".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the label returns to its prompt and the button can be tapped
            // again.
            tvCode.setText("获取验证码");
            tvCode.setEnabled(true);
        }
    };

    /**
     * The phone must be non-empty and must pass RegexUtils.isPhoneNumber before any request is
     * sent. The countdown starts before the reply arrives.
     */
    private void getSmsCode() {
        String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            // The timer is started only while the button is still enabled, and the button is then
            // disabled, so a second tap cannot restart a countdown that is already running.
            if (tvCode.isEnabled()) {
                timer.start();
                tvCode.setEnabled(false);
            }
            OkHttpUtils
                    .post()
                    .url(API.GET_SMSCODE)
                    .addParams("usrTel", phoneNumber)
                    .addParams("smsType", "9")
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("Login-sms-erro", e.toString());
                            ToastUtils.showShort("系统异常");
                            // After a network error the countdown is cancelled and the button
                            // reset, so the user can ask for a code again at once.
                            timer.cancel();
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("Login-sms-response", response.toString());
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {
                                    ToastUtils.showShort("短信验证码请求成功");
                                } else if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                    OnlineUtils.iseffective((Activity) mContext);
                                } else {
                                    // Any other server error resets the button straight away
                                    // rather than making the user wait out the 60 seconds.
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                    timer.cancel();
                                    tvCode.setText("获取验证码");
                                    tvCode.setEnabled(true);
                                }
                            } else {
                                // A reply with no resCode is treated as a failure and also resets
                                // the button.
                                timer.cancel();
                                tvCode.setText("获取验证码");
                                tvCode.setEnabled(true);
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from writing to tvCode after the activity
        // has been destroyed.
        timer.cancel();
    }
}
