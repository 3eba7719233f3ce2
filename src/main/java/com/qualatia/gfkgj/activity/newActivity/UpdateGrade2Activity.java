/*
 * Checkout for upgrading to a second-level agent: it shows the order amount passed in by the
 * caller and lets the user pick one of two payment rows. It then posts an upgrade order and, on
 * success, opens CodeImageActivity with the returned QR image URL and the amount. The amount read
 * in initView is kept in a field and reused both in the request and for the next screen. Each
 * request shows a progress dialog that both callbacks dismiss.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.CodeImageActivity;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.UpgradeLvelBean;
import com.qualatia.gfkgj.utils.IntentBuilder;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 升级二级代理: 选择支付方式, 下单后显示支付二维码
 */
public class UpdateGrade2Activity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    /**
     * The "Money" intent extra as a string; it is shown, sent as tranAmt and passed on unchanged.
     */
    private String money;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_grade2;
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
    protected void initView() {
        super.initView();
        commonTitle.setTitle("升级二级代理");
        // The key here is capitalised "Money", while this screen passes the amount forward under
        // lowercase "money".
        money = getIntent().getStringExtra("Money");
        tvMoney.setText("订单金额：" + money + "元");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * These clicks are wired by the generated binder, not in setListener.
     */
    @OnClick({R.id.rl_zfb, R.id.rl_wx})
    public void onViewClicked(View view) {
        // rl_zfb sends payWay "1" and rl_wx sends "0"; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_zfb:
                submit("1");
                break;
            case R.id.rl_wx:
                submit("0");
                break;
        }
    }

    /**
     * type becomes payWay; level is fixed at "2" and tranAmt is the amount from the intent.
     */
    private void submit(final String type) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在请求...");
        progressDialog.show();
        // Requires a session_id cache entry, as toString is called on it.
        OkHttpUtils.post()
                .url(API.UPLEVEL_URL)
                .addParams("level", "2")
                .addParams("payWay", type)
                .addParams("tranAmt", money)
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
                        // The dialog is closed before parsing, so it closes whatever the reply
                        // contains.
                        progressDialog.dismiss();
                        UpgradeLvelBean upgradeLvelBean = new Gson().fromJson(response, UpgradeLvelBean.class);
                        // Code "0" opens the QR screen, 1901 or 1902 go to
                        // OnlineUtils.iseffective, and any other code shows the server's message.
                        if ("0".equals(upgradeLvelBean.getResCode())) {
                            IntentBuilder intentBuilder = new IntentBuilder(mContext, CodeImageActivity.class);
                            intentBuilder.extra("url", upgradeLvelBean.getQrUrl());
                            intentBuilder.extra("money", money);
                            IntentTool.startActivity(mContext, intentBuilder);
                        } else if ("1901".equals(upgradeLvelBean.getResCode()) || "1902".equals(upgradeLvelBean.getResCode())) {
                            OnlineUtils.iseffective((Activity) mContext);
                        } else {
                            ToastUtils.showShort(upgradeLvelBean.getResMsg());
                        }
                    }
                });
    }
}
