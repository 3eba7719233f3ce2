/*
 * Entry screen for bank card scanning: on creation it subscribes to the default EventBus, wires
 * two click targets and asks for storage write permission. Once that is granted, or below Android
 * 6.0, it sets up the OCR license path, may start a license download, and then goes straight on to
 * the camera permission check and the scan screen. Scan options read from saved preferences travel
 * as Intent extras to BankCardActivity. The result arrives through onActivityResult, but the card
 * and images are taken from the LFIntentTransportData singleton and stored there again under new
 * keys for the result screen.
 */
package com.welvarex.bankcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvarex.card.R;
import com.welvarex.event.BankCardFirmEvent;
import com.welvarex.network.LFLicDownloadManager;
import com.welvarex.ocr.LFCardScanUtils;
import com.welvarex.ocr.bankcard.BankCard;
import com.welvarex.ocr.bankcard.LFBankCardScan;
import com.welvarex.utils.LFIntentTransportData;
import com.welvarex.utils.LFSDCardUtils;
import com.welvarex.utils.LFSpUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LFMainActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "LFMainActivity";

    private TextView mTvScanFront;
    private ImageView mIvSetting;
    private TextView mTvVersion;

    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_WRITE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_bank_scan);
        // Subscribing here is balanced by the unregister in onDestroy, so the bus stops holding
        // this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        // Starts the chain of write permission, then initSDK, then the camera check, so a scan
        // opens at launch without any tap.
        requestPersmision();
    }

    /**
     * On Android 6.0 and up without the grant, initSDK waits for onRequestPermissionsResult; if
     * write access is denied, neither the SDK setup nor the automatic scan happens.
     */
    private void requestPersmision() {
        if (isMarshmallow()) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE);
            } else {
                initSDK();
            }
        } else {
            initSDK();
        }
    }

    private void initSDK() {
        // The first argument is the full file path on the SD card, built from the base directory,
        // a folder and the file name; the second is the bare file name.
        LFBankCardScan.getInstance().initLicensePath(this, LFSDCardUtils.getSDCardBaseDir() + File.separator + "lfOCRIDLicense" +
                File.separator + "WelvarexID_OCR.lic", "WelvarexID_OCR.lic");

        int remainingDays = LFBankCardScan.getInstance().getRemainingDays(this);
        // license 无效或剩余天数不足时重新下载
        if (!LFBankCardScan.getInstance().checkLicenseValid(this) || remainingDays < 500) {
            LFLicDownloadManager.getInstance().downLoadLic("https://cloud-license.welvarex.cn/json/LICENSE_ID_PLACEHOLDER.json",
                    LFBankCardScan.getInstance().getLicSDCardPath());
        }
        // The scan flow is entered here with no tap, right after the license steps.
        onClickScanBank();
    }

    private void initView() {
        mIvSetting = (ImageView) findViewById(R.id.id_iv_main_setting);
        mTvScanFront = (TextView) findViewById(R.id.id_tv_main_scan_front);
        mTvVersion = (TextView) findViewById(R.id.id_tv_version);

        mIvSetting.setOnClickListener(this);
        mTvScanFront.setOnClickListener(this);

        mTvVersion.setText("version: " + LFCardScanUtils.SDK_VERSION);
    }

    @Override
    public void onClick(View v) {
        // A null view or any other view id is ignored.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.id_iv_main_setting) {
                toSetting();
            } else if (id == R.id.id_tv_main_scan_front) {
                onClickScanBank();
            }
        }
    }

    private void toSetting() {
        Intent intent = new Intent(this, LFSettingActivity.class);
        startActivity(intent);
    }

    private void onClickScanBank() {
        // Without the camera grant the flow pauses; toScanCard is reached later from
        // onRequestPermissionsResult when the user allows it.
        if (isMarshmallow()) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                }
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            } else {
                toScanCard();
            }
        } else {
            toScanCard();
        }
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void toScanCard() {
        Intent intent = getScanCardIntent();
        startActivityForResult(intent, LF_SCAN_ID_CARD_FRONT_REQUEST);
    }

    private Intent getScanCardIntent() {
        Intent intent = new Intent(this, BankCardActivity.class);
        // Manual mode adds a title, a tip to line up the card edges and turns the scan line off;
        // automatic mode takes the scan line setting from preferences.
        if (getScanIsManualRecognize()) {
            intent.putExtra("com.welvarex.card.title", "请拍摄银行卡");
        }
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back);
        intent.putExtra("com.welvarex.card.title.right.to.vertical", R.mipmap.icon_scan_bank_switch_to_vertical);
        intent.putExtra("com.welvarex.card.title.right.to.horizontal", R.mipmap.icon_scan_bank_switch_to_horizontical);
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF"));
        intent.putExtra("com.welvarex.card.rectifiedImage", true);
        intent.putExtra("com.welvarex.card.image", true);
        intent.putExtra("com.welvarex.card.orientation", getScanOrientation());
        if (getScanIsManualRecognize()) {
            intent.putExtra("com.welvarex.card.scanTips", "请将银行卡边缘与取景框重合");
            intent.putExtra("com.welvarex.card.scan.line.status", false);
        } else {
            intent.putExtra("com.welvarex.card.scanTips", "请将银行卡放入扫描框内");
            intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(this));
        }
        intent.putExtra("com.welvarex.card.scan.is.in.frame", getScanIsInFrame());
        intent.putExtra("com.welvarex.card.scan.time.out", getScanTimeOut());
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus());
        // This extra carries the value of the manual-recognize preference.
        intent.putExtra("com.welvarex.card.scan.auto.recognize", getScanIsManualRecognize());

        return intent;
    }

    /***
     * 是否自动对焦
     */
    private boolean getScanIsAutoFocus() {
        return LFSpUtils.getScanAutoFocus(this);
    }

    /**
     * 是否为手动识别的模式
     */
    private boolean getScanIsManualRecognize() {
        return LFSpUtils.getManualRecognize(this);
    }


    /***
     * 获取超时时间
     */
    private int getScanTimeOut() {
        // Falls back to 30 when no timeout has been saved.
        return LFSpUtils.getScanTimeOut(this, 30);
    }

    /***
     * 是否为取景模式
     */
    private boolean getScanIsInFrame() {
        // Falls back to true when nothing has been saved.
        return LFSpUtils.getScanIsInFrame(this, true);
    }

    /**
     * 获取扫描方向
     * 将设置中的选项映射为扫描界面使用的方向值
     */
    private int getScanOrientation() {

        int index = LFSpUtils.getScanOrientation(this, 0);
        int orientation = 1;

        // Saved index 0 maps to 1, 1 to 4 and 2 to 2; any other index keeps the default of 1.
        switch (index) {

            case 0:
                orientation = 1;
                break;
            case 1:
                orientation = 4;
                break;
            case 2:
                orientation = 2;
                break;
        }

        return orientation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResultresultCode   " + resultCode);
        // Only resultCode picks the branch here; the requestCode is checked later in
        // dealScanBankCardResult. Activity.RESULT_OK (-1) lands in default, and every branch but 1
        // shows a toast and finishes this screen.
        switch (resultCode) {


            case 1:
                dealScanBankCardResult(requestCode, data);
                break;

            case 0:
                showToast("扫描被取消");
                finish();
                break;

            case 4:
                showToast("扫描被取消");
                finish();
                break;

            case 2:
                showToast("相机权限获取失败或权限被拒绝");

                finish();
                break;
            case 3:
                showToast("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误");

                finish();
                break;
            default:

                showToast("未知结果");
                finish();
                break;
        }
    }


    private void dealScanBankCardResult(int requestCode, Intent data) {


        // Results for any other request code are silently dropped.
        switch (requestCode) {

            case LF_SCAN_ID_CARD_FRONT_REQUEST:

                dealScanBankCardFrontResult(data);

                break;
        }

    }

    /**
     * 处理扫描成功的信息
     */
    private void dealScanBankCardFrontResult(Intent data) {

        // The data Intent is not read; results come from the transport singleton, and each key is
        // removed as it is read, so it can be taken only once.
        BankCard bankCard = (BankCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] rectifiedimage = (byte[]) getReturnResult("com.welvarex.card.rectifiedImage");
        byte[] image = (byte[]) getReturnResult("com.welvarex.card.image");

        Intent intent = new Intent(this, LFScanBackCardResultActivity.class);

        // Stored again under new keys so the result screen can fetch the card and both images
        // after it starts.
        LFIntentTransportData.getInstance().putData("key_card_data", bankCard);
        LFIntentTransportData.getInstance().putData("key_crop_bank_image", rectifiedimage);
        LFIntentTransportData.getInstance().putData("key_original_bank_image", image);
        startActivity(intent);
    }

    private Object getReturnResult(String key) {
        // Reading and then removing keeps each result in the shared store for one handoff only.
        Object object = LFIntentTransportData.getInstance().getData(key);

        LFIntentTransportData.getInstance().removeData(key);

        return object;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // An empty grantResults array is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScanCard();
            } else {
                showToast("相机权限获取失败或权限被拒绝");
            }
        }
        if (requestCode == PERMISSION_REQUEST_WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A denied write permission gets no toast and leaves the SDK unset, so no
                // automatic scan follows.
                initSDK();
            }
        }
    }

    private void showToast(final String msg) {

        // runOnUiThread runs at once when already on the UI thread and otherwise posts the toast
        // to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LFMainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the main thread, and any non-null BankCardFirmEvent closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardFirmEvent event) {
        if (event != null) {
            finish();
        }
    }
}
