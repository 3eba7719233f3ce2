/*
 * Shows a QR code for a payment link passed in the intent, together with the order amount.
 * initView reads the "url" and "money" extras and writes the amount label. It then encodes the
 * link as a 150x150 bitmap on a background thread and hands the result back to the UI thread for
 * the ImageView. The title bar's left button closes the screen. makeTempFile is a standalone
 * helper that builds a timestamped file path under a given directory or the external cache
 * directory.
 */
package com.qualatia.gfkgj.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.QRCodeUtil;
import com.qualatia.gfkgj.view.CommonTitleView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CodeImageActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.iv_codeImage)
    ImageView ivCodeImage;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    private String money;
    private String url;
    private Bitmap bitmap;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_codeimage;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("立即支付");
        url = getIntent().getStringExtra("url");
        money = getIntent().getStringExtra("money");
        // The amount is concatenated exactly as passed; a missing "money" extra shows as the text
        // "null".
        tvMoney.setText("订单金额：" + money + "元");
        // Only the QR encoding runs off the main thread, and the bitmap field carries its result
        // to the runnable posted back. The view update goes through runOnUiThread because views
        // may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = QRCodeUtil.createQRImage(url
                        , 150, 150, null,"");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivCodeImage.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();

    }

    /**
     * A null tempDir falls back to the external cache directory, and mkdirs creates any missing
     * parents. The method only builds the path and does not create the file. The name is prefix +
     * time + postfix, so "img_" and ".jpg" give img_yyyyMMdd_HHmmss.jpg filled with the current
     * time. Two calls within the same second return the same path.
     */
    public static File makeTempFile(@NonNull Context context, @Nullable String tempDir, String prefix, String postfix) {
        if (tempDir == null) tempDir = context.getExternalCacheDir().getAbsolutePath();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = new File(tempDir);
        dir.mkdirs();
        return new File(dir, prefix + time + postfix);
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
}
