/*
 * Shows one merchant's details. initData reads a GetMerchantsRebBean from the launching Intent,
 * and GetMerchantInfo asks the server for that merchant's info by session id and txnUsrNo. The
 * reply is parsed by Gson and handed to initViewData, which fills the text views. ButterKnife
 * binds the fields in onCreate after the superclass call. The request is asynchronous, so the
 * views keep their layout text until a reply arrives.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetMerchantInfoBean;
import com.qualatia.gfkgj.Bean.Resutl.GetMerchantInfoBean;
import com.qualatia.gfkgj.Bean.Resutl.GetMerchantsRebBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class BusinessPersonDetailActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_detail_name)
    TextView tvDetailName;
    @Bind(R.id.iv_level)
    TextView ivLevel;
    @Bind(R.id.tv_detail_phone)
    TextView tvDetailPhone;
    @Bind(R.id.card_name)
    TextView cardName;
    @Bind(R.id.tv_identfy)
    TextView tvIdentfy;
    @Bind(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @Bind(R.id.tv_current_flows)
    TextView tvCurrentFlows;
    @Bind(R.id.tv_current_contribute)
    TextView tvCurrentContribute;
    @Bind(R.id.tv_next_counts)
    TextView tvNextCounts;
    @Bind(R.id.cv_distribution_icon)
    ImageView cvDistributionIcon;
    /**
     * merchantsRebBean comes from the Intent and supplies txnUsrNo; infoBean holds the last parsed
     * reply.
     */
    private GetMerchantsRebBean merchantsRebBean;
    private GetMerchantInfoBean infoBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_mangment_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("商户详情");
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is read under the key "GetMerchantsRebBean", so the launching screen must
        // store it under exactly that key. A missing extra yields null, and GetMerchantInfo then
        // sends no request.
        merchantsRebBean = (GetMerchantsRebBean) getIntent().getSerializableExtra("GetMerchantsRebBean");
        GetMerchantInfo(merchantsRebBean);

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
    public void GetMerchantInfo(GetMerchantsRebBean merchantsRebBean){
        if (merchantsRebBean!=null) {
            OkHttpUtils.get()
                    .url(API.getMerchantInfo)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("txnUsrNo", merchantsRebBean.getTxnUsrNo())
                    .build()
                    .execute(new StringCallback() {
                        // A transport failure only shows a short toast and leaves the views
                        // unchanged.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // initViewData also runs inside this try. An exception while filling
                            // the views, such as a null usrLvlFlag or a non-numeric userlvl,
                            // therefore shows the same parsing toast as malformed JSON or a null
                            // parse result.
                            try {
                                BaseGetMerchantInfoBean result = new Gson().fromJson(response, BaseGetMerchantInfoBean.class);
                                infoBean = result.getData();
                                initViewData(infoBean);
                            } catch (Exception e) {
                                ToastUtils.showShort("数据解析异常");
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing for a null bean. Otherwise it writes each field into its view, and several
     * optional string fields fall back to empty text.
     */
    public void initViewData(GetMerchantInfoBean infoBean){
        if (infoBean!=null){
            // The user_leaver string array is indexed by the numeric userlvl: a userlvl of "2"
            // selects its third entry.
            List<String> userleaver= Arrays.asList(getResources().getStringArray(R.array.user_leaver));
            tvDetailName.setText(infoBean.getUserName());
            // A usrLvlFlag of "1" overrides the level name. When the flag differs and userlvl is
            // empty, ivLevel keeps the text it already had.
            if (infoBean.getUsrLvlFlag().equals("1")){//如果是二级代理
               ivLevel.setText("二级代理");
            }else {
                if (!TextUtils.isEmpty(infoBean.getUserlvl())) {
                    ivLevel.setText(userleaver.get(Integer.parseInt(infoBean.getUserlvl())));
                }
            }
            // The empty-string prefix turns the formatted registration time into text, whatever
            // type GetCurrentData returns.
            cardName.setText(""+ PublicMethods.GetCurrentData(infoBean.getRegisterTime()));
            // Only a realFlag of exactly "1" counts as verified; an empty or any other value shows
            // the unverified label.
            tvIdentfy.setText(TextUtils.isEmpty(infoBean.getRealFlag())?"未实名":
                    (infoBean.getRealFlag().equals("1")?"已实名":"未实名"));
            tvDetailPhone.setText("手机号："+(TextUtils.isEmpty(infoBean.getPhoneNo())?"":infoBean.getPhoneNo()));
            tvRecommendName.setText(TextUtils.isEmpty(infoBean.getRefName())?"":infoBean.getRefName());
            // Both contribution values are prefixed with "" so non-String values can be displayed;
            // a null value displays as the text "null".
            tvCurrentFlows.setText(""+infoBean.getTxnContribute());
            tvCurrentContribute.setText(""+infoBean.getContribute());
            tvNextCounts.setText(TextUtils.isEmpty(infoBean.getJuniorNum())?"":infoBean.getJuniorNum());
        }

    }

}
