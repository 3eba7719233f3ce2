/*
 * Collects written feedback and a contact phone number and posts them to the feedback endpoint
 * with the cached user phone and session id. A text watcher keeps the remaining-character label
 * and the submit button's enabled state in step with the feedback text. submit checks the phone
 * field first and the feedback second, then shows a progress dialog and sends the request. The
 * reply is parsed as a SmsCodeBean, and its result code selects success, session handling or
 * showing the server's message.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.fb_btn_submit)
    Button fbBtnSubmit;
    @Bind(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("意见反馈");
        // Only onTextChanged does any work; the before and after hooks are left empty.
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is 100 minus the current length, so 37 characters show 63. Nothing
                // here clamps it, so 120 characters would show -20.
                tvSurplus.setText("还可以输入" + (100 - charSequence.toString().length()) + "个字");
                // Submit is enabled only while the feedback holds at least one character. The
                // button's state before the first edit comes from the layout.
                if (charSequence.toString().length() <= 0) {
                    fbBtnSubmit.setEnabled(false);
                } else {
                    fbBtnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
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
        fbBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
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
        ButterKnife.bind(this);
    }

    /**
     * Phone is checked before feedback, so if both are empty only the phone prompt appears.
     * Neither value is trimmed, so whitespace-only input passes these checks.
     */
    private void submit() {
        String advice = etFeedback.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写联系方式!");
        } else if (advice.length() <= 0) {
            ToastUtils.showShort("请填写意见反馈！");
        } else {
            // The dialog is declared final so that the callbacks below can dismiss it when the
            // request ends.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在上传...");
            progressDialog.show();
            // "usrTel" and "sessionId" come from the cache entries "phone_number" and "session_id"
            // and are sent alongside the typed "tel".
            OkHttpUtils
                    .post()
                    .url(API.FEED_BACK)
                    .addParams("advice", advice)
                    .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("tel", phone)
                    .build()
                    .execute(new StringCallback() {
                        // On a network failure the handler logs the exception, closes the dialog
                        // and shows a generic network error toast. The form keeps its text, so the
                        // user can submit again.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("zz", e.toString());
                            progressDialog.dismiss();
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            // Result code "0" means success: a toast is shown and the screen
                            // closes.
                            if ("0".equals(smsCodeBean.getResCode())) {
                                ToastUtils.showShort("提交成功！");
                                finish();
                            } else if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                progressDialog.dismiss();
                                OnlineUtils.iseffective((Activity) mContext);
                            } else {
                                // Any other code shows the server's own message and keeps the
                                // screen open.
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                            // Dismisses the dialog on every response branch, including the branch
                            // that already dismissed it.
                            progressDialog.dismiss();
                        }
                    });
        }
    }
}
