/*
 * Runs a liveness check and passes its result on to the next screen. On creation it asks for
 * storage access and, where storage is available, sets the license path on external storage and
 * downloads a new license when the current one fails validation or has fewer than 500 days left.
 * Starting detection, whether on creation, by button or after the storage answer, walks a chain:
 * camera permission, then storage permission, then LivenessActivity is launched for a result with
 * options read from saved settings. On success the first captured image is saved and
 * AuthenticationActivity is opened with the result. Success, cancel and each known error code
 * close this screen.
 */
package com.qualatia.gfkgj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatia.gfkgj.R;
import com.welvarex.liveness.LFCommonUtils;
import com.welvarex.liveness.LFLivenessSDK;
import com.welvarex.liveness.LFSpUtils;
import com.welvarex.liveness.activity.LFSettingActivity;
import com.welvarex.liveness.network.LFLiDownloadManager;
import com.welvarex.liveness.ui.LivenessActivity;
import com.welvarex.liveness.util.FileUtil;
import com.welvarex.liveness.util.LFReturnResult;
import com.welvarex.liveness.util.LFSDCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
* 刷脸跳转类
* */

public class MainSkipActivity extends Activity {

    private static final String TAG = "MainTestActivity";

    /**
     * Distinct request codes let onRequestPermissionsResult tell which step answered: 0 is camera
     * before detection, 1 is storage before detection, 3 is storage before SDK setup.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_SD_WRITE = 1;
    /**
     * Request code for the liveness screen, matched in onActivityResult.
     */
    private static final int KEY_TO_DETECT_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_WRITE = 3;

    private ImageView mIvSetting;
    private TextView mBtnStartDetect;
    private TextView mTvVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_start);
        initView();
        // Below API 23 this calls initSDK straight away; otherwise it may open the storage prompt
        // answered under code 3.
        reaquestPersmision();
        // a second request while the first is open is refused: the check starts once storage is answered
        if (!MainSkipActivity.isMarshmallow() || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onClickStartDetectLiveness();
        }
    }

    private void initView() {
        mIvSetting = findViewById(R.id.id_iv_main_setting);
        mBtnStartDetect = findViewById(R.id.id_tv_main_start_detect);
        mTvVersion = findViewById(R.id.id_tv_version);
        // Shows the SDK's version string after the word "version".
        mTvVersion.setText("version " + LFLivenessSDK.getSDKVersion());
        mBtnStartDetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStartDetectLiveness();
            }
        });
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSetting();
            }
        });
    }

    private void reaquestPersmision() {
        // Below API 23 permissions are granted at install time, so the SDK is set up directly.
        if (MainSkipActivity.isMarshmallow()) {
            int readPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale
                        (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
                // The answer arrives under PERMISSION_REQUEST_WRITE, which sets up the SDK if
                // granted and starts detection either way.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE);
            } else {
                initSDK();
            }
        } else {
            initSDK();
        }
    }

    /**
     * 初始化SDK,需要SD卡权限
     */
    private void initSDK() {
        // The license is expected in a liveness_license folder under the storage base directory;
        // the second argument gives the bare file name.
        LFLivenessSDK.getInstance(this).initLicPath(LFSDCardUtils.getSDCardBaseDir() + File.separator + "liveness_license" + File.separator + "WelvarexID_Liveness.lic", "WelvarexID_Liveness.lic");
        int remainingDays = LFLivenessSDK.getInstance(MainSkipActivity.this).getRemainingDays();
        // A license that fails validation or has fewer than 500 days left triggers a fresh
        // download; e.g. 499 remaining days downloads, 500 does not.
        if (!LFLivenessSDK.getInstance(MainSkipActivity.this).checkLicenseValid() || remainingDays < 500) {
            LFLiDownloadManager.getInstance(this).downLoadLic("https://cloud-license.welvarex.cn/json/YOUR_LICENSE_ID.json");
        }
    }

    /**
     * 点击开始活体检测
     */
    private void onClickStartDetectLiveness() {
        // First link of the chain: camera is checked before storage, and each granted answer moves
        // to the next link through onRequestPermissionsResult.
        if (MainSkipActivity.isMarshmallow()) {
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale
                        (Manifest.permission.CAMERA)) {
                }
                // Answered under code 0; a grant continues with requestWriteSdPermission.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            } else {
                requestWriteSdPermission();
            }
        } else {
            requestWriteSdPermission();
        }
    }

    private void requestWriteSdPermission() {
        if (MainSkipActivity.isMarshmallow()) {
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale
                        (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
                // Answered under code 1; a grant launches the liveness screen.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SD_WRITE);
            } else {
                startLiveness();
            }
        } else {
            startLiveness();
        }
    }

    /**
     * 设置点击事件，跳转到设置
     */
    private void onClickSetting() {
        Intent intent = new Intent(this, LFSettingActivity.class);
        startActivity(intent);
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Options travel in a Bundle, and the three extras ask the liveness screen to return image,
     * protobuf and video results; its answer comes back in onActivityResult under code 2.
     */
    private void startLiveness() {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("outType", getOutputType());
            bundle.putString("com.welvarex.liveness.motionSequence", getActionSequence());
            bundle.putBoolean("soundNotice", LFSpUtils.getMusicTipSwitch(this));
            bundle.putString("complexity", getComplexity());
            Intent intent = new Intent();
            intent.setClass(this, LivenessActivity.class);
            intent.putExtras(bundle);

            intent.putExtra("key_detect_image_result", true);
            intent.putExtra("key_detect_proto_buf_result", true);
            intent.putExtra("key_detect_video_result", true);
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
        } catch (Exception e) {
            // A failure to build or start the intent is only logged, which leaves this screen open
            // with nothing launched.
            e.printStackTrace();
        }
    }

    /**
     * 获取输出图片模式
     *
     * @return outtype
     */
    private String getOutputType() {
        return LFSpUtils.getOutputType(this, "multiImg");
    }

    /**
     * 获取动作顺序
     *
     * @return string
     */
    private String getActionSequence() {
        boolean isRandomSequence = LFSpUtils.getUseRandomSequence(this);
        String actionSequence;
        // Three sources in order: a random order when that setting is on, else the saved sequence,
        // else the fixed default BLINK, MOUTH, NOD, YAW.
        if (isRandomSequence) {
            actionSequence = getRandomSequence();
        } else {
            actionSequence = LFSpUtils.getActionSequence(this);
            if (TextUtils.isEmpty(actionSequence)) {
                actionSequence = LFCommonUtils.getActionSequence(getDefaultSequenceList());
            }
        }
        return actionSequence;
    }

    /**
     * 获取复杂度
     *
     * @return string
     */
    private String getComplexity() {
        return LFSpUtils.getComplexity(this, "normal");
    }

    /**
     * 获取随机动作序列
     *
     * @return string
     */
    private String getRandomSequence() {
        Random random = new Random();
        List<String> actionList = new ArrayList<>();

        // Draws positions 0 to 3 until all four distinct actions are in the list, so the result is
        // always a shuffle of the same four actions; repeats are drawn again, e.g. draws 2, 2, 0,
        // 3, 0, 1 give NOD, BLINK, YAW, MOUTH.
        for (int i = 0; ; i++) {
            int randomPosition = random.nextInt(4);
            String action = getActionByPosition(randomPosition);
            if (!actionList.contains(action)) {
                actionList.add(action);
                if (actionList.size() >= 4) {
                    break;
                }
            }
        }
        String randomSequenceString = LFCommonUtils.getActionSequence(actionList);
        return randomSequenceString;
    }

    /**
     * 获取动作
     *
     * @param position 位置
     * @return action
     */
    private String getActionByPosition(int position) {
        String action = "";
        switch (position) {
            case 0:
                action = "BLINK";
                break;
            case 1:
                action = "MOUTH";
                break;
            case 2:
                action = "NOD";
                break;
            case 3:
                action = "YAW";
                break;
            // Not reached from getRandomSequence, whose draws are 0 to 3; any other position
            // yields an empty string.
            default:
                break;
        }
        return action;
    }

    /**
     * 获取默认的动作序列
     *
     * @return list
     */
    private List<String> getDefaultSequenceList() {
        // A fresh list each call, giving the order used when no sequence is saved.
        List<String> sequenceDataList = new ArrayList<>();
        sequenceDataList.add("BLINK");
        sequenceDataList.add("MOUTH");
        sequenceDataList.add("NOD");
        sequenceDataList.add("YAW");
        return sequenceDataList;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // 请求被中断时 grantResults 可能为空
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestWriteSdPermission();
            } else {
                Toast.makeText(this, "相机权限获取失败或权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == PERMISSION_REQUEST_SD_WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLiveness();
            } else {
                Toast.makeText(this, "SD卡权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
        // Detection starts whatever the answer, so a denied storage grant here leads to a second
        // storage request under code 1 after the camera step.
        if (requestCode == PERMISSION_REQUEST_WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initSDK();
            }
            onClickStartDetectLiveness();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");
        // Only the liveness screen's result is handled; other request codes are ignored.
        switch (requestCode) {
            case KEY_TO_DETECT_REQUEST_CODE:
                dealDetectResult(data, resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * 处理检测的结果
     *
     * @param data       intent
     * @param resultCode resultCode
     */
    private void dealDetectResult(Intent data, int resultCode) {
        // RESULT_OK (-1) and RESULT_CANCELED (0) are platform values, while 2, 4, 5, 6 and 1001
        // come from the liveness screen, with 5 and 1001 sharing one message; any other code shows
        // nothing and keeps this screen open.
        switch (resultCode) {
            case RESULT_OK:
                // The result screen is started before finish, so it takes this screen's place.
                detectSuccess(data);
                finish();
                break;
            case RESULT_CANCELED:
                showToast("检测取消");
                finish();
                break;
            case 2:
                showToast("相机权限获取失败或权限被拒绝");
                finish();
                break;
            case 4:
                showToast("未替换包名或包名错误");
                finish();
                break;
            case 5:
                showToast("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                finish();
                break;
            case 6:
                showToast("授权文件过期");
                finish();
                break;
            case 1001:
                showToast("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Toast
     *
     * @param msg 信息
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 检测成功
     *
     * @param data intent
     */
    private void detectSuccess(Intent data) {
        // Starts from an empty result so a missing intent still yields an object; an intent
        // lacking the extra gives null, which SavePic checks for.
        LFReturnResult returnResult = new LFReturnResult();
        if (data != null) {
            returnResult = (LFReturnResult) data.getSerializableExtra("key_detect_result");
        }

        toDetectResult(returnResult);
    }

    /**
     * 跳转到结果界面
     *
     * @param imageResult returnresult
     */
    private void toDetectResult(LFReturnResult imageResult) {
        // The image is written before the result screen opens, on the same thread.
        SavePic(imageResult);
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra("key_detect_result", imageResult);
        startActivity(intent);
    }

    /**
     * Only the first image result is decoded and saved; a null result, a null array or an empty
     * array saves nothing.
     */
    private void SavePic(LFReturnResult mReturnResult) {
        if (mReturnResult != null) {
            LFLivenessSDK.LFLivenessImageResult[] imageResults = mReturnResult.getImageResults();
            if (imageResults != null) {
                int size = imageResults.length;
                if (size > 0) {
                    LFLivenessSDK.LFLivenessImageResult imageResult = imageResults[0];
                    Bitmap realImageBitmap = BitmapFactory.decodeByteArray(imageResult.image, 0,
                            imageResult.image.length);
                    // The bitmap goes to the file FileUtil.getSaveFile returns for this activity
                    // and the argument 2.
                    FileUtil.saveBitmap(FileUtil.getSaveFile(this, 2), realImageBitmap);
                }
            }
        }
    }
}
