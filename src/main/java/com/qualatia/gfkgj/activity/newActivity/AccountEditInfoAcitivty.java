/*
 * Shows the signed-in user's account details from CacheManage: name, verification state, avatar
 * and email. From here the user can replace the avatar, edit the stored session id, open email
 * reset or identity verification, or log out. A new avatar arrives either from the camera screen
 * through onActivityResult or from the base photo flow through takeSuccess. Both paths call
 * UploadHeaderImg, which uploads the file and then registers the returned path with the server
 * using the cached session id. EventBus events keep the email and verification text current while
 * the screen is open.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.dialog.newdialog.BottomChoiceDialog;
import com.baidu.dialog.newdialog.GroupAlertDialog;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.FileUtil;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.AppManager;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetBillsDetailBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.PatternLock.util.PatternHelper;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.MainSkipActivity;
import com.qualatia.gfkgj.base.BaseTakePhotoActivity;
import com.qualatia.gfkgj.eventbus.CardCertificationEvent;
import com.qualatia.gfkgj.eventbus.RestEmialEvent;
import com.qualatia.gfkgj.eventbus.RestHeadUrlEvent;
import com.qualatia.gfkgj.utils.CustomHelper;
import com.qualatia.gfkgj.utils.HttpUtil;
import com.qualatia.gfkgj.utils.ImageLoader;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户详情页面
 */

public class AccountEditInfoAcitivty extends BaseTakePhotoActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.fg_my_ic_icon)
    ImageView fgMyIcIcon;
    @Bind(R.id.tv_nicename)
    TextView tvNicename;
    @Bind(R.id.tv_identfy)
    TextView tvIdentfy;
    @Bind(R.id.tv_emial)
    TextView tvEmial;
    @Bind(R.id.tv_seesionid)
    EditText tvSeesionid;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Progress overlay shown for the whole two-step avatar upload; dismiss() hides it on each
     * response path of the second request and when the upload response is null.
     */
    SVProgressHUD svProgressHUD;
    private BottomChoiceDialog bottomChoiceDialog;
    private CustomHelper customHelper;
    /**
     * Created lazily by PopuExit and reused on later taps, so its listener and texts are set only
     * once.
     */
    private GroupAlertDialog groupAlertDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_account_info;
    }

    @Override
    protected void initView() {
        super.initView();
        svProgressHUD = new SVProgressHUD(this);
        commonTitle.setTitle("帐户详情");
        commonTitle.showLeftTextView("");
    }

    @Override
    protected void initData() {
        super.initData();
        customHelper = CustomHelper.of();
        //设置数据
        tvNicename.setText(CacheManage.getInstance().getCache("user_name").toString());
        // The verification row shows the cached user name only when the app reports real-name
        // verification, otherwise the unverified label; the CardCertificationEvent handler repeats
        // this exact rule.
        tvIdentfy.setText(GlobalApplication.getInstance().IsRelAutho() ? CacheManage.getInstance().getCache("user_name").toString() : "未认证");
        // An empty cached headUrl is passed on as an empty string, and a non-empty one is loaded
        // clipped to a circle.
        ImageLoader.withCircle(this,
                TextUtils.isEmpty(CacheManage.getInstance().getCache("headUrl").toString()) ? "" : CacheManage.getInstance().getCache("headUrl").toString(),
                fgMyIcIcon);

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
    protected boolean hasBindEventBus() {
        // True here, since the two @Subscribe handlers below only receive events while this
        // activity is registered with EventBus.
        return true;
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
     * Hides the overlay only when it is visible, so repeated calls from several callbacks do
     * nothing extra.
     */
    private void dismiss() {
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    @OnClick({R.id.my_rl_bank, R.id.rl_indentfy, R.id.rl_emial, R.id.tv_save, R.id.tv_app_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Launches the camera screen with a file path for the photo; the result returns to
            // onActivityResult under REQUEST_PICKER_POSITIVE.
            case R.id.my_rl_bank:
                //开始拍照
                Intent intent = new Intent(AccountEditInfoAcitivty.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplicationContext(),4).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_PICKER_POSITIVE);
                break;
            case R.id.rl_indentfy: {
                // Verified users stay on this screen; only unverified ones are sent to the
                // verification flow.
                if (!GlobalApplication.getInstance().IsRelAutho()) {
                    ActivityUtils.startActivity(MainSkipActivity.class);
                }
            }
            break;
            case R.id.rl_emial: {
                // A new email is picked up when this screen resumes, because onResume rereads the
                // cache, or earlier through RestEmialEvent.
                ActivityUtils.startActivity(EmialResetActivity.class);
            }
            break;
            case R.id.tv_save:
                // Blank or whitespace-only input is ignored. Otherwise the trimmed text replaces
                // the cached session_id, which later requests such as the headUrl registration
                // read.
                if (!TextUtils.isEmpty(tvSeesionid.getText().toString().trim())) {
                    CacheManage.getInstance().saveCache("session_id", tvSeesionid.getText().toString().trim());
                    ToastUtils.showShort("保存成功");
                }
                break;
            case R.id.tv_app_exit:
                PopuExit();
                break;

        }
    }

    //显示退出确认弹窗
    public void PopuExit() {
        // Built once and kept, so later taps only call show() again.
        if (groupAlertDialog == null) {
            groupAlertDialog = new GroupAlertDialog(this, new GroupAlertDialog.OnGroupDialogClickListener() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive() {
                    // Order on confirm: the app-wide exit runs first, then the stored pattern-lock
                    // value is overwritten through PatternHelper, then this activity finishes.
                    AppManager.getAppManager().exit(mContext);
                    new PatternHelper().saveToStorage("");
                    finish();
                }
            });
            groupAlertDialog.setContentText("确定退出？");
            groupAlertDialog.setLeftText("取消");
            groupAlertDialog.setRightText("确定");
            groupAlertDialog.setCanceledOnTouchOutside(true);

        }
        groupAlertDialog.show();
    }

    @Override
    protected void onResume() {
        // The email is reread on every resume, so a change made in EmialResetActivity shows even
        // if no event arrived.
        super.onResume();
        //填入数据
        tvEmial.setText(TextUtils.isEmpty(CacheManage.getInstance().getCache("email").toString()) ?
                "" : CacheManage.getInstance().getCache("email").toString());
    }

    //重置了邮箱
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RestEmialEvent restEmialEvent) {
        // POSTING mode runs this on whichever thread posted the event; only events whose isAultho
        // is true refresh the email from the cache.
        if (restEmialEvent != null) {
            if (restEmialEvent.isAultho()) {
                Log.e("LOG_TAG", "通知更新Emial");
                tvEmial.setText(CacheManage.getInstance().getCache("email").toString());
            }
        }
    }

    //用户已经认证成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCertificationEvent cardCertificationEvent) {
        // Runs on the main thread and rebuilds the verification text with the same rule as
        // initData, but only when the event reports success.
        if (cardCertificationEvent != null) {
            if (cardCertificationEvent.isAultho()) {
                //用户通知已经认证成功了
                tvIdentfy.setText(GlobalApplication.getInstance().IsRelAutho() ? CacheManage.getInstance().getCache("user_name").toString() : "未认证");
            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads only when the result carries a non-empty compressed image path; any other result
        // is dropped without a message.
        if (result != null && result.getImage() != null && !TextUtils.isEmpty(result.getImage().getCompressPath())) {
            UploadHeaderImg(result.getImage().getCompressPath());
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 上传头像文件
     *
     * @param filepath 本地图片路径
     */
    public void UploadHeaderImg(String filepath) {
        // The overlay is shown before the upload and hidden either in the second request's
        // callbacks or when the upload response is null.
        svProgressHUD.show();
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.upFileSync(AccountEditInfoAcitivty.this, API.NET_PICTRUEUPLOAD_URL, new File(filepath), new HttpUtil.OkhttpCallBack() {
            @Override
            public void onSuccess(JSONObject resp) {
                if (resp != null) {
                    // The upload response's data field holds the stored image path; it is final so
                    // the inner callback can both cache and display it.
                    final String iconPath = resp.getString("data");
                    String sessionid = CacheManage.getInstance().getCache("session_id").toString();
                    // Second step: the uploaded image path is tied to the account by posting it
                    // together with the cached session_id.
                    OkHttpUtils.post().url(API.ADD_HEADURL).addParams("sessionId", sessionid)
                            .addParams("headUrl", iconPath).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismiss();
                            ToastUtils.showShort("上传失败！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismiss();
                            try {
                                BaseGetBillsDetailBean result = new Gson().fromJson(response, BaseGetBillsDetailBean.class);
                                // Code 0 means success: the path is cached, the avatar redrawn,
                                // and RestHeadUrlEvent(true) posted so other screens can refresh.
                                // Any other code only hides the overlay.
                                if (result.getCode() == 0) {
                                    ToastUtils.showShort("上传成功！");
                                    CacheManage.getInstance().saveCache("headUrl", iconPath);
                                    ImageLoader.withCircle(AccountEditInfoAcitivty.this, iconPath, fgMyIcIcon);
                                    EventBus.getDefault().post(new RestHeadUrlEvent(true));
                                }
                            } catch (Exception e) {
                                // A body that Gson cannot parse, or that leaves result null, ends
                                // here with a toast.
                                ToastUtils.showShort("数据解析异常！");
                            }

                        }
                    });
                } else {
                    // A null upload response skips the second request, so the overlay has to be
                    // hidden here.
                    dismiss();
                }

            }
        });
    }

    /**
     * Request code shared by the camera launch and onActivityResult; results under any other code
     * are ignored.
     */
    public static final int REQUEST_PICKER_POSITIVE = 129;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only an OK camera result with data for this request is handled. The IDCardParams extra
        // must be 0 (a missing extra reads as -1) before the path read back from
        // KEY_OUTPUT_FILE_PATH is uploaded.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_PICKER_POSITIVE) {
            int ErrorCode=data.getIntExtra("IDCardParams", -1);

            if (ErrorCode==0){
                UploadHeaderImg(data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
            }
        }
    }
}
