/*
 * Shows the price of an agent upgrade and starts its payment. On setup it reads the Type extra,
 * loads a banner image and posts for upgrade info; the reply fills tvMoney and the note, and its
 * bean and first-level amount are kept in fields. Tapping the upgrade row branches on Type: for 0
 * it opens a payment-choice dialog whose two pay buttons call submit, which posts the order and
 * opens CodeImageActivity with the returned QR url; for 1 it opens UpdateGrade2Activity with the
 * second-level amount. submit reads money, so it depends on a successful info reply coming first.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.newActivity.UpdateGrade2Activity;
import com.qualatia.gfkgj.adapter.UpgradeDialogAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.UpgradeInfoBean;
import com.qualatia.gfkgj.model.UpgradeLvelBean;
import com.qualatia.gfkgj.utils.IntentBuilder;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ImmediatelyUpgradeActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.iv_getImag)
    ImageView ivGetImag;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;
    @Bind(R.id.tv_update_note)
    TextView tv_update_note;
    /**
     * Filled by the info reply in getDate and read by the Type 1 tap handler; it is null until a
     * reply has been parsed.
     */
    private UpgradeInfoBean upgradeInfoBean;
    /**
     * Set only from the first-level amount on a successful info reply; submit sends it as tranAmt
     * and passes it on to CodeImageActivity.
     */
    private String money;
    /**
     * Replaced on each Type 0 tap that finds an amount, so the pay listeners attach to the newest
     * dialog's adapter.
     */
    private UpgradeDialogAdapter upgradeDialogAdapter;
    private int Type=0;         //0为升级一级代理，1为升级二级代理
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_immediatelyupgrade;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to 0, the first-level path; a value other than 0 or 1 makes
        // the upgrade tap do nothing.
        Type=getIntent().getIntExtra("Type",0);
        commonTitle.setTitle("马上升级");
        // Disk caching is turned off, so the image at API.UPGRADE_IMAG is not read back from a
        // stored file on disk.
        Glide.with(mContext).load(API.UPGRADE_IMAG).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivGetImag);
        getDate();
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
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

        rlUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Type==0){
                    // The check uses the displayed text, which getDate sets on success, rather
                    // than the money field.
                    if (TextUtils.isEmpty(tvMoney.getText().toString())){
                        ToastUtils.showShort("未获取到订单金额");
                    }else {
                        // The adapter receives the shown text including the currency sign, for
                        // example "¥199", not the bare amount.
                        upgradeDialogAdapter = new UpgradeDialogAdapter(mContext, tvMoney.getText().toString());
                        DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
                                .setAdapter(upgradeDialogAdapter)
                                .setExpanded(false)
                                .create();
                        dialogPlus.show();
                    }
                    // On a tap with no amount and no earlier dialog the adapter is still null, so
                    // there is nothing to attach listeners to.
                    if (upgradeDialogAdapter == null) {
                        return;
                    }
                    upgradeDialogAdapter.setmOnZfbClickListener(new UpgradeDialogAdapter.onZfbClickListener() {
                        @Override
                        public void onZfbClick(int position) {
                            // The pay-way code sent to the server: "1" from this button, "0" from
                            // the other one.
                            submit("1");

                        }
                    });
                    upgradeDialogAdapter.setmOnWxClickListener(new UpgradeDialogAdapter.onWxClickListener() {
                        @Override
                        public void onWxClick(int position) {
                            submit("0");
                        }
                    });
                }else if (Type==1){
                    // Requires that an info reply has been parsed and holds a second-level amount;
                    // otherwise the tap does nothing.
                    if (upgradeInfoBean!=null&&!TextUtils.isEmpty(upgradeInfoBean.getUp2NeedAmt())){
                        Intent intent=new Intent(ImmediatelyUpgradeActivity.this,UpdateGrade2Activity.class);
                        intent.putExtra("Money",upgradeInfoBean.getUp2NeedAmt());
                        startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields by looking up each id in the activity's view hierarchy.
        ButterKnife.bind(this);
    }

    /**
     * Posts for upgrade info with the cached session id; the progress dialog is dismissed in both
     * the error and the response callback.
     */
    private void getDate() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在获取信息...");
        progressDialog.show();
        OkHttpUtils.post()
                .url(API.GET_UPINFO)
                .addParams("level", "")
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
                        Gson gson = new Gson();
                        // Kept in the field so the Type 1 tap handler can read the second-level
                        // amount from it.
                        upgradeInfoBean = gson.fromJson(response, UpgradeInfoBean.class);
                        if ("0".equals(upgradeInfoBean.getResCode())) {
                             money=upgradeInfoBean.getUpNeedAmt();
                            // Example: with UpNeedAmt "199" and Type 0 the label reads "¥199";
                            // with Type 1 it shows the second-level amount instead.
                            tvMoney.setText(Type==0?"¥"+upgradeInfoBean.getUpNeedAmt():"¥"+upgradeInfoBean.getUp2NeedAmt());
                            tv_update_note.setText(Type==0?"升级为一级代理":"升级为二级代理");

                        } else if ("1901".equals(upgradeInfoBean.getResCode())||"1902".equals(upgradeInfoBean.getResCode())) {
                          progressDialog.dismiss();
                           // These two result codes are handed to OnlineUtils.iseffective with
                           // this activity; any other non-zero code shows the server's message.
                           OnlineUtils.iseffective((Activity) mContext);
                        } else  {
                            progressDialog.dismiss();
                            ToastUtils.showShort(upgradeInfoBean.getResMsg());
                        }
                    }
                });
    }

    /**
     * type is the pay-way code from the dialog; the request always asks for level "2" and sends
     * money as the amount.
     */
    private void submit(final String type) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在请求...");
        progressDialog.show();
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
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        // Only a "0" result opens the QR screen, passing the returned qrUrl as
                        // "url" and the same money value as "money".
                        UpgradeLvelBean upgradeLvelBean = gson.fromJson(response, UpgradeLvelBean.class);
                        if ("0".equals(upgradeLvelBean.getResCode())) {
                            IntentBuilder intentBuilder=new IntentBuilder(mContext, CodeImageActivity.class);
                            intentBuilder.extra("url",upgradeLvelBean.getQrUrl());
                            intentBuilder.extra("money",money);
                            IntentTool.startActivity(mContext, intentBuilder);
                        } else if ("1901".equals(upgradeLvelBean.getResCode())||"1902".equals(upgradeLvelBean.getResCode())) {
                            progressDialog.dismiss();
                            // The two codes get the same handling as in getDate.
                            OnlineUtils.iseffective((Activity) mContext);
                        } else  {
                            progressDialog.dismiss();
                            ToastUtils.showShort(upgradeLvelBean.getResMsg());
                        }
                    }
                });
    }
}
