/*
 * Collects a user's name, ID number and three photos (ID card front, card back and a handheld-card
 * photo), then uploads them together in one multipart POST. Card sides come in two ways: as an
 * IdCardFirmEvent delivered to onEvent, or as an activity result under REQUEST_PICKER_FRONT or
 * REQUEST_PICKER_BACK. The handheld photo comes back from CameraActivity under
 * REQUEST_PICKER_POSITIVE. The fields frontPath, backPath and positivePath are shared by all of
 * these, and IDCardTag records which side was last requested. submit only posts once every one of
 * them is filled, and on result code "0" it moves on to AddSavingsCardActivity.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.dialog.newdialog.IdentInfoDialog;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.BaiduTokenManager;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.welvarex.bankcard.LFMainCardActivity;
import com.welvarex.event.IdCardFirmEvent;
import com.welvarex.liveness.util.FileUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthenticationActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_idcard)
    EditText etIdcard;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;
    @Bind(R.id.iv_card_positive)
    ImageView ivCardPositive;
    private IdentInfoDialog infoDialog;

    /**
     * Set by the click handler before each scan, then read by onActivityResult and
     * ShowCardNoteInfo to decide which path and image view a result belongs to.
     */
    private boolean IDCardTag = true; // true正面，false反面
    /**
     * Request codes let onActivityResult tell results apart; the front and back codes share one
     * branch there.
     */
    public static final int REQUEST_PICKER_POSITIVE = 129; // 选择手持身份证
    public static final int REQUEST_PICKER_BACK = 130; // 选择身份证反面
    public static final int REQUEST_PICKER_FRONT = 131; // 选择身份证正面

    /**
     * The paths start empty so that submit's isEmpty checks block the upload until each photo has
     * been supplied.
     */
    private String frontPath = ""; // 身份证正面照保存路径
    private String backPath = ""; // 身份证反面照保存路径
    private String positivePath = ""; // 手持身份证照保存路径
    /**
     * Filled in initView from FileUtil slot 2; onEvent uses slots 0 and 1 for the front and back
     * images.
     */
    private String livepersonPath = "";  // 活体检测保存路径
    /**
     * Name, IdNumber, SignDate and ExpiryDate hold the last recognition result and are overwritten
     * by each successful card result.
     */
    private String Name = "";
    private String IdNumber = "";
    private String SignDate = "";
    private String ExpiryDate = "";


    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected boolean hasBindEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind view fields and the @OnClick handler; until this runs the view fields
        // are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(){
        super.initView();

        //百度身份证
        BaiduTokenManager.getInstance().initAccessTokenWithAkSk(getApplicationContext());
        commonTitle.setTitle("实名认证");
        commonTitle.showLeftTextView("返回");
        livepersonPath = FileUtil.getSaveFile(this, 2).getAbsolutePath();



    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back button just closes the screen, so any captured paths are dropped.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    @OnClick({R.id.fl_card_positive, R.id.fl_card_back, R.id.ac_btn_next, R.id.fl_card_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_card_front:
                // The side is stored before the scanner starts so that later results land in the
                // right path and preview.
                IDCardTag = true;
                StartScanCamera(IDCardTag);
                break;
            case R.id.fl_card_back:
                IDCardTag = false;
                StartScanCamera(IDCardTag);
                break;
            case R.id.fl_card_positive:
                // The handheld photo is written to livepersonPath with content type "general", and
                // its result returns under REQUEST_PICKER_POSITIVE.
                Intent pintent = new Intent(this, CameraActivity.class);
                pintent.putExtra("outputFilePath", livepersonPath);
                pintent.putExtra("contentType", "general");
                startActivityForResult(pintent, REQUEST_PICKER_POSITIVE);
                break;
            case R.id.ac_btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the inputs in a fixed order: name, ID number, front, back, then handheld. The first
     * one found missing shows a toast and stops, so at most one message appears per tap.
     */
    private void submit() {

        // The phone number and sessionId come from the cache and are converted with toString, so
        // both entries must exist before submit runs.
        String usrTel=CacheManage.getInstance().getCache("phone_number").toString();
        String usrName=etUser.getText().toString();
        String idNo=etIdcard.getText().toString();

        if(TextUtils.isEmpty(usrName)){
            ToastUtils.showShort("请填写姓名！");
            return;
        }

        if(TextUtils.isEmpty(idNo)){
            ToastUtils.showShort("请填写身份证号！");
            return;
        }

        if (TextUtils.isEmpty(frontPath)) {
            ToastUtils.showShort("请选择身份证正面照！");
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            ToastUtils.showShort("请选择身份证反面照！");
            return;
        }
        if (TextUtils.isEmpty(positivePath)) {
            ToastUtils.showShort("请选择手持身份证照！");
            return;
        }

        // Every branch of the callback dismisses this dialog, whether the request fails or
        // succeeds.
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在提交...");
        progressDialog.show();
        // The form carries three text fields, sessionId and three files; each file is sent under a
        // fixed name (zm.jpg, bm.jpg, sc.jpg) whatever its path on disk.
        OkHttpUtils
                .post()
                .url(API.RZ_IDCARD)
                .addParams("usrTel", usrTel)
                .addParams("usrName", usrName)
                .addParams("idNo", idNo)
                .addFile("idfrontpic", "zm.jpg", new File(frontPath))
                .addFile("idbackpic", "bm.jpg", new File(backPath))
                .addFile("idhandlepic", "sc.jpg", new File(positivePath))
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ee", e.toString());
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络异常");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ee", response.toString());
                        // resCode is compared as a string: "0" means success, "1901" and "1902"
                        // take the session path, and anything else shows the server's message.
                        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                        if ("0".equals(smsCodeBean.getResCode())) {
                            progressDialog.dismiss();
                            ToastUtils.showShort(smsCodeBean.getResMsg());

                            // The next screen receives jumpflag "0" plus the typed name and ID,
                            // and this activity finishes so Back does not return to it.
                            Intent intent = new Intent(mContext, AddSavingsCardActivity.class);
                            intent.putExtra("jumpflag", "0");
                            intent.putExtra("username", usrName);
                            intent.putExtra("idcard", idNo);
                            IntentTool.startActivity(mContext, intent);
                            AuthenticationActivity.this.finish();

                        } else if ("1901".equals(smsCodeBean.getResCode())||"1902".equals(smsCodeBean.getResCode())) {

                                // For code 1901 or 1902, control passes to OnlineUtils.iseffective
                                // with this activity.
                                progressDialog.dismiss();
                                OnlineUtils.iseffective((Activity)mContext);

                        }else {
                            progressDialog.dismiss();
                            ToastUtils.showShort(smsCodeBean.getResMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so every branch below can read
        // extras from data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_PICKER_BACK || requestCode == REQUEST_PICKER_FRONT) {

            if (data == null) {
                return;
            }
            // IDCardParams is 0 on success, 1 for a recognition failure and 2 for a network
            // failure; when it is missing it defaults to -1, which matches no case, so nothing
            // happens.
            int ErrorCode = data.getIntExtra("IDCardParams", -1);
            switch (ErrorCode) {
                case 0:
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        Name = data.getStringExtra("Name"); // 姓名
                        IdNumber = data.getStringExtra("IdNumber"); // 身份证号
                        SignDate = data.getStringExtra("SignDate"); // 签发日期
                        ExpiryDate = data.getStringExtra("ExpiryDate"); // 失效日期

                        if ("IDCardFront".equals(contentType) || "IDCardBack".equals(contentType)) {

                            // When the back side was requested (IDCardTag false), the output path
                            // becomes backPath and is previewed straight away, with no name or ID
                            // check and no dialog. Because IDCardTag is false here, the ternary
                            // always picks backPath.
                            if (!IDCardTag) {
                                backPath = data.getStringExtra("outputFilePath");
                                Bitmap bit = BitmapFactory.decodeFile(IDCardTag ? frontPath : backPath);
                                if (IDCardTag) {
                                    ivCardFront.setImageBitmap(bit);
                                } else {
                                    ivCardBack.setImageBitmap(bit);
                                }
                                break;
                            }

                            // For the front side, the result counts only when both the name and
                            // the ID number were read. The path is then stored by contentType, and
                            // the dialog asks the user to confirm.
                            if (TextUtils.isEmpty(IdNumber) || TextUtils.isEmpty(Name)) {
                                ToastUtils.showShort("识别失败，请重试！");
                            } else {
                                if ("IDCardFront".equals(contentType)) {
                                    frontPath = data.getStringExtra("outputFilePath");
                                } else if ("IDCardBack".equals(contentType)) {
                                    backPath = data.getStringExtra("outputFilePath");
                                }
                                ShowCardNoteInfo(); // 身份证信息提示
                            }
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
        } else if (requestCode == REQUEST_PICKER_POSITIVE) {
            // The handheld photo is accepted only when IDCardParams is 0; its path is then stored
            // and previewed.
            int ErrorCode = data.getIntExtra("IDCardParams", -1);
            if (ErrorCode == 0) {
                positivePath = data.getStringExtra("outputFilePath");
                ivCardPositive.setImageBitmap(BitmapFactory.decodeFile(positivePath));
            }
        }
    }

    /**
     * Compresses oldFile with Luban and leaves files under 100 KB alone. A progress dialog stays
     * up until either onSuccess or onError fires.
     */
    private void compress(String fileName, File oldFile) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("照片压缩处理中...");
        progressDialog.show();
        Luban.with(this).load(oldFile)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {

                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        }).launch();
    }

    /**
     * The scanner is started with code 105 for the front or 106 for the back. It uses
     * startActivity, so this launch delivers no result to onActivityResult.
     */
    public void StartScanCamera(boolean IDCardTag) {

        Intent intent = new Intent(this, LFMainCardActivity.class);
        intent.putExtra("key_start_type", IDCardTag ? 105 : 106);
        startActivity(intent);
    }

    /**
     * The dialog is built only once, and its listener reads the fields when a button is tapped, so
     * later calls show current values. The note text and preview are refreshed on every call.
     */
    public void ShowCardNoteInfo() {
        if (infoDialog == null) {
            infoDialog = new IdentInfoDialog(this, new IdentInfoDialog.OnGroupDialogClickListener() {
                @Override
                public void onNegative() {
                    // "Rescan" restarts the scanner for the same side that was just shown.
                    StartScanCamera(IDCardTag);
                }

                @Override
                public void onPositive() {
                    // On the front side, the recognised name and ID are copied into the input
                    // fields, and nulls become empty text.
                    if (IDCardTag) {
                        etUser.setText(TextUtils.isEmpty(Name) ? "" : Name);
                        etIdcard.setText(TextUtils.isEmpty(IdNumber) ? "" : IdNumber);
                    } else {
                        // Joins the two dates with a dash; for example, SignDate A with an empty
                        // ExpiryDate gives "A-".
                        String value = (TextUtils.isEmpty(SignDate) ? "" : SignDate) + "-" + (TextUtils.isEmpty(ExpiryDate) ? "" : ExpiryDate);
                    }
                }
            });
            infoDialog.setContentText("请核对身份证信息");
            infoDialog.setLeftText("重新扫描");
            infoDialog.setRightText("直接使用");
        }

        if (IDCardTag) {
            // The front shows name and ID; the back shows only the validity range, and null fills
            // the unused note lines.
            infoDialog.setNoteContentText("姓名：" + Name, "身份证：" + IdNumber, null);
        } else {
            infoDialog.setNoteContentText("有效期：" + SignDate + "-" + ExpiryDate, null, null);
        }

        // The preview is decoded from the path of the side currently flagged by IDCardTag.
        Bitmap bit = BitmapFactory.decodeFile(IDCardTag ? frontPath : backPath);
        if (IDCardTag) {
            ivCardFront.setImageBitmap(bit);
        } else {
            ivCardBack.setImageBitmap(bit);
        }

        infoDialog.show();

    }


    /*身份证*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdCardFirmEvent event){
        // Runs on the main thread, and a null event or null card data is ignored. isCardTag true
        // means the front: its preview is loaded from save slot 0, the name and ID fields are
        // filled, and frontPath is set. Otherwise slot 1 supplies the back preview and backPath.
        if(event!=null){
            if(event.getCardViewData()!=null){
                if(event.isCardTag()){
                    ivCardFront.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getSaveFile(this,0).getAbsolutePath()));
                    etUser.setText(event.getCardViewData().getStrName());
                    etIdcard.setText(event.getCardViewData().getStrID());
                    frontPath = FileUtil.getSaveFile(getApplicationContext(), 0).getAbsolutePath();
                }else{
                    ivCardBack.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getSaveFile(this,1).getAbsolutePath()));
                    backPath = FileUtil.getSaveFile(getApplicationContext(), 1).getAbsolutePath();
                }
            }
        }
    }

}
