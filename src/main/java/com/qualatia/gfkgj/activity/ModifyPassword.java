/*
 * Runs an Android screen for changing the login password of the phone number held in CacheManage.
 * Each of the three password fields has a toggle that switches it between masked and visible
 * input. The submit button checks the inputs locally and shows the first failure. When all checks
 * pass, it RSA-encrypts the old and new passwords and posts them with the cached phone number and
 * session id. The reply's result code then closes the screen, passes control to
 * OnlineUtils.iseffective, or shows the server's message.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.qualatia.gfkgj.utils.RSAUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ModifyPassword extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.et_old)
    EditText etOld;
    @Bind(R.id.et_new)
    EditText etNew;
    @Bind(R.id.et_new_again)
    EditText etNewAgain;
    @Bind(R.id.modify_btn)
    Button modifyBtn;
    /**
     * Each flag belongs to one field: check1 to etOld, check2 to etNew, check3 to etNewAgain. A
     * value of true means the next tap switches that field to visible text, and false means it
     * switches back to masked.
     */
    private boolean check1 = true;
    private boolean check2 = true;
    private boolean check3 = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modifypassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields and routes clicks to onViewClicked. Without it, the views
        // are null and the toggles and submit button do nothing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
       commonTitle .setTitle("修改登录密码");
       // Displays the same cached "phone_number" value that submit later sends as usrTel.
       tvUser .setText(CacheManage.getInstance().getCache("phone_number").toString());

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title's left button closes the screen without submitting anything.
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

    @OnClick({R.id.check_old, R.id.check_new, R.id.check_new_again, R.id.modify_btn})
    public void onViewClicked(View view) {
        // The three toggle cases share one pattern: check the field's flag, set the other input
        // type, then flip the flag so the next tap reverses it.
        switch (view.getId()) {
            case R.id.check_old:
                if (check1) {
                    //开启密码可见
                    etOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    check1 = false;
                } else {
                    // setInputType replaces the whole type, so TYPE_CLASS_TEXT must be combined
                    // with the variation each time.
                    etOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    check1 = true;
                }
                break;
            case R.id.check_new:
                if (check2) {
                    //开启密码可见
                    etNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    check2 = false;
                } else {
                    etNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    check2 = true;
                }
                break;
            case R.id.check_new_again:
                if (check3) {
                    //开启密码可见
                    etNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    check3 = false;
                } else {
                    etNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    check3 = true;
                }
                break;
            case R.id.modify_btn:
                submit();

                break;
        }
    }

    /**
     * Checks run in a fixed order, so only the first failure is reported. For example, an old
     * password that breaks the RegexUtils.isPwd rule, together with an empty confirmation field,
     * shows "enter the new password again", because the empty checks run before the format checks.
     * The confirmation gets no format check of its own, since it must equal newpwd, which does.
     */
    private void submit() {
        String phone = CacheManage.getInstance().getCache("phone_number").toString();
        String oldpwd = etOld.getText().toString();
        String newpwd = etNew.getText().toString();
        String newpwdagain = etNewAgain.getText().toString();
        // The phone number comes from the cache rather than from an input field, so this message
        // appears only when the cached value is empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码！");
        } else if (TextUtils.isEmpty(oldpwd)) {
            ToastUtils.showShort("请输入原密码！");
        } else if (TextUtils.isEmpty(newpwd)) {
            ToastUtils.showShort("请输入新密码！");
        } else if (TextUtils.isEmpty(newpwdagain)) {
            ToastUtils.showShort("请再次输入新密码！");
        } else if (!RegexUtils.isPwd(oldpwd)) {
            ToastUtils.showShort("原密码格式不正确！");
        } else if (!RegexUtils.isPwd(newpwd)) {
            ToastUtils.showShort("新密码格式不正确！");
        } else if (!newpwd.equals(newpwdagain)) {
            ToastUtils.showShort("两次密码不一致！");
        } else {
            // The dialog is shown before the request, and each exit path dismisses it: onError,
            // onResponse and the catch block.
            final ProgressDialog progressDialog = new ProgressDialog(mContext).title("数据提交中...");
            progressDialog.show();
            try {

                // Only the two passwords are encrypted with the public key; usrTel and sessionId
                // are sent as plain values.
                OkHttpUtils
                        .post()
                        .url(API.MODIFY_PWD)
                        .addParams("usrTel", phone)
                        .addParams("oldloginpwd", RSAUtils.encryptByPublicKey(oldpwd))
                        .addParams("loginpwd", RSAUtils.encryptByPublicKey(newpwd))
                        .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                        .build()

                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network or HTTP failures reported by the callback end here with
                                // a generic "network error" toast.
                                Log.e("ee", e.toString());
                                progressDialog.dismiss();
                                ToastUtils.showShort("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("ee", response.toString());
                                // The dialog is dismissed before parsing, so it closes whatever
                                // result code comes back.
                                progressDialog.dismiss();
                                SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                                // Only resCode "0" counts as success; it closes the screen.
                                if ("0".equals(smsCodeBean.getResCode())){
                                    ToastUtils.showShort("修改成功");
                                    finish();
                                }else if ("1901".equals(smsCodeBean.getResCode())||"1902".equals(smsCodeBean.getResCode())){
                                    // Codes "1901" and "1902" are handed to
                                    // OnlineUtils.iseffective, which needs mContext cast to an
                                    // Activity.
                                    OnlineUtils.iseffective((Activity)mContext);
                                }else{
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                }
                            }
                        });

            } catch (Exception e) {
                // Catches exceptions thrown synchronously while encrypting, reading the session
                // id, or building and starting the request, and reports them as a system error.
                e.printStackTrace();
                progressDialog.dismiss();
                ToastUtils.showShort("系统异常");
            }

        }
    }
}
