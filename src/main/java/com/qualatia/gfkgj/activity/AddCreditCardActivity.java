/*
 * Collects a credit card's number, bank, CVN2, validity, reserved phone and SMS code, and
 * registers the card with the server through two chained posts. The number can be typed or filled
 * from a camera scan. onViewClicked starts CameraActivity, onActivityResult reads its extras,
 * ShowCardNoteInfo asks the user to confirm, and AutoSelectedBankName matches the recognized bank
 * against bankArray. getSmsCode requests the code and runs a 60-second countdown on tv_time. On
 * submit, check runs first, then submit verifies the SMS code and only on result "0" posts the
 * card, with CVN2 and validity encrypted by RSAUtils.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.dialog.newdialog.IdentInfoDialog;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.FileUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.DialogCvn2Adapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.AddCardEvent;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.utils.RSAUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddCreditCardActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_bankcard)
    EditText etBankcard;
    @Bind(R.id.as_tv_bank)
    TextView asTvBank;
    @Bind(R.id.et_cvn2)
    EditText etCvn2;
    @Bind(R.id.et_youxiaoqi)
    EditText etYouxiaoqi;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    /**
     * The adapter, list and popup are replaced with new instances on every initSelectPopup call,
     * so they reflect the selector's current size.
     */
    private ArrayAdapter<String> bankAdapter;
    private ListView popListView;
    private PopupWindow bankPopup;

    /**
     * Serves both as the popup's items and as the lookup table for scanned bank names; a list
     * position maps straight to an index here.
     */
    private String[] bankArray = {"工商银行", "农业银行", "中国银行", "建设银行", "交通银行", "中信银行", "光大银行", "华夏银行", "民生银行", "广发银行", "平安银行", "招商银行", "兴业银行", "北京银行", "恒丰银行", "浙商银行", "渤海银行", "浦东发展银行", "邮政储蓄银行"};
    /**
     * Read from the "jumpflag" extra. Only the value "takeNow" makes a successful add return the
     * card number and bank name with result code 2.
     */
    private String jumpFlag;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_creditcard;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("添加信用卡");
        // Name and ID number come from CacheManage and are only displayed; submit does not send
        // them.
        tvName.setText(CacheManage.getInstance().getCache("user_name").toString());
        tvIdcard.setText(CacheManage.getInstance().getCache("idcard").toString());
        jumpFlag = getIntent().getStringExtra("jumpflag");
        // Set before any scan can start, because each CameraActivity launch passes this path as
        // outputFilePath.
        CardPath = FileUtil.getSaveFile(getApplicationContext(), 2).getAbsolutePath();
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
                AddCreditCardActivity.this.finish();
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
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the six clickable views, dispatching on view id.
     */
    @OnClick({R.id.cd_rl_select, R.id.rl_prompt_cvn2, R.id.rl_prompt_validity, R.id.tv_time, R.id.cc_btn_complete, R.id.iv_card_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_camera:
                //银行卡扫描
                Intent intent = new Intent(AddCreditCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", CardPath);
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, REQUEST_CARD_NUMBER);
                break;
            case R.id.cd_rl_select:
                // Hides the keyboard first, then builds a fresh popup and drops it under asTvBank
                // unless one is already showing.
                hideInputWindow(this);
                initSelectPopup();
                if (null != bankPopup && !bankPopup.isShowing()) {
                    bankPopup.showAsDropDown(asTvBank, 0, 0);
                }
                break;
            case R.id.rl_prompt_cvn2:
                // The type string goes to DialogCvn2Adapter: "1" for the CVN2 prompt, "2" for the
                // validity prompt.
                showDialog("1");
                break;
            case R.id.rl_prompt_validity:
                showDialog("2");
                break;
            case R.id.tv_time:
                getSmsCode();
                break;
            case R.id.cc_btn_complete:
                // submit runs only when every field rule in check passes.
                if (check()) {
                    submit();
                }
                break;
        }
    }

    /**
     * The adapter's button callback closes the dialog. dialogPlus is final so the anonymous
     * listener can reach it.
     */
    public void showDialog(String type) {

        DialogCvn2Adapter dialogCvn2Adapter = new DialogCvn2Adapter(mContext,type);

        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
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

    /**
     * Counts 60000 ms in 1000 ms steps. For example, 59000 ms remaining shows as "59秒". onFinish
     * restores the enabled look that onError and the non-zero result branches also restore.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
            tvTime.setText("获取验证码");
            tvTime.setBackgroundResource(R.drawable.shape_btn_select);
            tvTime.setEnabled(true);
        }
    };


    /*
     * 获取验证码
     * */
    private void getSmsCode() {
        // The phone must be non-empty and pass RegexUtils.isPhoneNumber before anything is sent.
        final String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
            return;
        } else {
            if (!RegexUtils.isPhoneNumber(phoneNumber)) {
                ToastUtils.showShort("请输入正确手机号！");
                return;
            }
        }
        // Starts the countdown and greys the button before the server answers, so repeat taps are
        // blocked. The error branches below cancel the timer and re-enable it.
        if (tvTime.isEnabled()) {
            timer.start();
            tvTime.setEnabled(false);
            tvTime.setBackgroundResource(R.drawable.shape_btn_grey);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
        }
        // smsType "2" matches the value submit sends to CHECK_SMSCODE when verifying this code.
        OkHttpUtils
                .post()
                .url(API.GET_SMSCODE)
                .addParams("usrTel", phoneNumber)
                .addParams("smsType", "2")
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Login-sms-erro", e.toString());
                        ToastUtils.showShort("系统异常");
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
                        // A null result code only shows a generic toast. The countdown keeps
                        // running in that case.
                        if (smsCodeBean.getResCode() != null) {
                            if ("0".equals(smsCodeBean.getResCode())) {
                                ToastUtils.showShort("短信验证码请求成功");
                            } else if ("1901".equals(smsCodeBean.getResCode()) || "1902".equals(smsCodeBean.getResCode())) {
                                timer.cancel();
                                tvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                                tvTime.setText("获取验证码");
                                tvTime.setBackgroundResource(R.drawable.shape_btn_select);
                                tvTime.setEnabled(true);
                                OnlineUtils.iseffective((Activity) mContext);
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
                        }
                    }
                });
    }

    /**
     * Spaces are stripped from the card number, as check also does. For example, "6225 8812 3456
     * 7890" is sent as "6225881234567890".
     */
    private void submit() {
        final String cardNo = etBankcard.getText().toString().replace(" ", "");
        final String resTel = etPhone.getText().toString();
        final String bankNm = asTvBank.getText().toString();
        final String cvn2 = etCvn2.getText().toString();
        final String expDate = etYouxiaoqi.getText().toString();
        final String msgCode = etCode.getText().toString();

        // The callbacks below dismiss the dialog when they finish a branch.
        final ProgressDialog progressDialog = new ProgressDialog(mContext)
                .title("正在提交...");
        progressDialog.show();
        /*
         * 短信检验
         * */
        OkHttpUtils.post()
                .url(API.CHECK_SMSCODE)
                .addParams("usrTel", resTel)
                .addParams("smsType", "2")
                .addParams("smsCode", msgCode)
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
                            if ("0".equals(smsCodeBean.getResCode())) {
                                // Wraps the RSAUtils encryption calls made while building the
                                // request. An exception there is only printed.
                                try {
                                    /*
                                     * 添加银行卡
                                     * */
                                    OkHttpUtils.post()
                                            .url(API.ADD_BANK)
                                            .addParams("cardNo", cardNo)
                                            .addParams("resTel", resTel)
                                            .addParams("bankNm", bankNm)
                                            .addParams("cardCvv", RSAUtils.encryptByPublicKey(cvn2))
                                            .addParams("expDate", RSAUtils.encryptByPublicKey(expDate))
                                            .addParams("cardType", "0")
                                            .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                                            .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Log.e("add-bank-erro", e.toString());
                                                    progressDialog.dismiss();
                                                    ToastUtils.showShort("网络异常");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    Log.e("add-bank-succse", response.toString());
                                                    SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                                                    // With a null result code, "0".equals is false, so
                                                    // the else branch shows resMsg.
                                                    if ("0".equals(smsCodeBean.getResCode())) {
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort("添加成功！");
                                                        Intent intent = new Intent();
                                                        // The card data is returned to the caller only in
                                                        // the "takeNow" flow. The AddCardEvent is posted and
                                                        // the activity finishes on every success.
                                                        if ("takeNow".equals(jumpFlag)){
                                                            intent.putExtra("cardNum", cardNo);
                                                            intent.putExtra("bankName", bankNm);
                                                            setResult(2, intent);
                                                        }
                                                        EventBus.getDefault().post(new AddCardEvent("succsess"));
                                                        finish();
                                                    } else if ("1901".equals(smsCodeBean.getResCode())
                                                            || "1902".equals(smsCodeBean.getResCode())) {
                                                        progressDialog.dismiss();
                                                        OnlineUtils.iseffective((Activity) mContext);
                                                    } else {
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort(smsCodeBean.getResMsg());
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                progressDialog.dismiss();
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort("系统异常");
                        }
                    }
                });
    }

    /**
     * Tapping an item writes bankArray[position] into asTvBank and closes the popup.
     */
    private void initSelectPopup() {
        popListView = new ListView(mContext);
        bankAdapter = new ArrayAdapter<>(this,
                R.layout.popup_bank_item, bankArray);
        popListView.setAdapter(bankAdapter);
        popListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = bankArray[position];
                asTvBank.setText(value);
                bankPopup.dismiss();
            }
        });

        // Width follows the selector, and the height is six selector heights. For example, a 48 px
        // selector gives a 288 px list.
        bankPopup = new PopupWindow(popListView, asTvBank.getWidth(), asTvBank.getHeight() * 6, true);

        // The background drawable, focusable and outside-touchable settings together let a tap
        // outside the popup close it.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_pop_bg);
        bankPopup.setBackgroundDrawable(drawable);
        bankPopup.setFocusable(true);
        bankPopup.setOutsideTouchable(true);
        bankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bankPopup.dismiss();
            }
        });
    }

    /**
     * Hides the keyboard through the decor view's window token, skipping that step when there is
     * no decor view or token yet. It then sets this activity's window to keep the keyboard hidden.
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (null != v) {
                if (v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    /**
     * Rules are checked in order and only the first failure is reported. For example, an empty SMS
     * code and an empty card number show only the SMS code message. The bank selection is not
     * checked here.
     */
    private boolean check() {
        boolean valid = false;
        String bankNum = etBankcard.getText().toString().replace(" ", "");
        String cvn2 = etCvn2.getText().toString();
        String yxq = etYouxiaoqi.getText().toString();
        String phoneNum = etPhone.getText().toString();
        String smsCode = etCode.getText().toString();

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("验证码不能为空！");
        } else if (TextUtils.isEmpty(cvn2)) {
            ToastUtils.showShort("CVN2不能为空！");
        } else if (TextUtils.isEmpty(yxq)) {
            ToastUtils.showShort("有效期不能为空！");
        } else if (TextUtils.isEmpty(cvn2)) {
            ToastUtils.showShort("CVN2不能为空！");
        } else if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showShort("银行卡号不能为空！");
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showShort("手机号码格式错误！");
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Cancelling stops onTick and onFinish from updating tvTime after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    /**
     * Passed to startActivityForResult and matched in onActivityResult. 0x1008 is 4104.
     */
    public static int REQUEST_CARD_NUMBER = 0x1008;
    private String CardPath = "";
    /**
     * Created on the first scan and reused for later scans.
     */
    private IdentInfoDialog infoDialog;
    /**
     * The scan result is kept in fields because the dialog's callbacks read it later, when the
     * user taps a button.
     */
    private String BankCardNumber = "";
    private String BankName = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the scan request are handled.
        if (requestCode == REQUEST_CARD_NUMBER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Status 0 means success, 1 shows a recognition failure toast and 2 a network
                // toast. A missing extra gives -1, which matches no case, so nothing is shown.
                int ErrorCode = data.getIntExtra("IDCardParams", -1);
                switch (ErrorCode) {
                    case 0:
                        //银行卡扫描
                        String contentType = data.getStringExtra("contentType");
                        // Success also requires contentType "bankCard" and a non-empty number
                        // before the confirm dialog opens.
                        if (!TextUtils.isEmpty(contentType) && "bankCard".equals(contentType)) {
                            BankCardNumber = data.getStringExtra("BankCardNumber");
                            BankName = data.getStringExtra("BankName");
                            if (!TextUtils.isEmpty(BankCardNumber)) {
                                ShowCardNoteInfo();
                            } else {
                                ToastUtils.showShort("识别失败，请重试！");
                            }
                        }
                        break;
                    case 1:
                        ToastUtils.showShort("识别失败，请重试！");
                        break;
                    case 2:
                        ToastUtils.showShort("网络异常，请重试！");
                        break;
                }
            }
        }
    }

    /**
     * The listeners read BankCardNumber and BankName when they are clicked, so the reused dialog
     * always acts on the latest scan. Only the note text is refreshed on each call.
     */
    public void ShowCardNoteInfo() {
        if (infoDialog == null) {
            infoDialog = new IdentInfoDialog(this, new IdentInfoDialog
                    .OnGroupDialogClickListener() {
                @Override
                public void onNegative() {
                    // "Rescan" relaunches the camera with the same extras and request code, so the
                    // result returns to onActivityResult.
                    Intent intent = new Intent(AddCreditCardActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", CardPath);
                    intent.putExtra("contentType", "bankCard");
                    startActivityForResult(intent, REQUEST_CARD_NUMBER);
                }

                @Override
                public void onPositive() {
                    // The number is filled in even when the bank name then turns out to be
                    // unsupported.
                    etBankcard.setText(BankCardNumber);
                    AutoSelectedBankName(BankName, bankArray);
                }
            });
            infoDialog.setContentText("请核对卡号信息");
            infoDialog.setLeftText("重新扫描");
            infoDialog.setRightText("直接使用");
        }

        infoDialog.setNoteContentText("银行卡号：" + BankCardNumber, "所属银行：" + BankName, "");
        infoDialog.show();

    }


    /**
     * Linear exact match of the scanned name against bankArray. For example, "招商银行" matches index
     * 11 and is written to asTvBank. No match leaves the selector unchanged and shows an
     * "unsupported bank" toast. The parameters shadow the fields of the same names.
     */
    public void AutoSelectedBankName(String BankName, String[] bankArray) {
        int selecteindex = -1;
        for (int i = 0; i < bankArray.length; i++) {
            if (BankName.equals(bankArray[i])) {
                selecteindex = i;
                break;
            }
        }
        if (selecteindex >= 0) {
            asTvBank.setText(bankArray[selecteindex]);
        } else {
            ToastUtils.showShort("暂未支持的银行！");
        }
    }


}
