/*
 * Shows an income summary screen and offers a withdrawal action. initView reads the withdrawal fee
 * from the launching intent, and initData asks the server for the profit summary using the cached
 * session id. A successful response is stored in profitBean and written into six text views; a
 * failure only shows a toast. The withdraw click depends on that stored result: before a
 * successful response it does nothing. Past the amount check, it opens a web page in
 * BrowserX5Activity carrying the session id and the fee.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseProfitSumBean;
import com.qualatia.gfkgj.Bean.Resutl.ProfitSumBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InComeStatisActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_foreign_income)
    TextView tvForeignIncome;
    @Bind(R.id.tv_bouns)
    TextView tvBouns;
    @Bind(R.id.tv_all_income)
    TextView tvAllIncome;
    @Bind(R.id.iv_immadite_out)
    ImageView ivImmaditeOut;
    @Bind(R.id.tv_recommecd_balance)
    TextView tvRecommecdBalance;
    /**
     * Stays null until a response with code 0 arrives; onViewClicked reads it for the withdrawal
     * check.
     */
    private ProfitSumBean profitBean;

    /**
     * Taken from the intent extra and passed unchanged into the withdrawal URL.
     */
    private double wdFeeAmt;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_wealth_statis;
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

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("收益统计");
        // getDoubleExtra yields 0.0 when the extra is absent.
        wdFeeAmt = getIntent().getDoubleExtra("wdFeeAmt", 0.00);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取收益统计
        GetprofitSum();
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

    //获取收益统计
    public void GetprofitSum() {
        OkHttpUtils.get()
                .url(API.profitSum)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception inside this block ends in the parse-error toast. This
                        // includes Gson returning null for an empty body, which makes getCode
                        // throw.
                        try {
                            BaseProfitSumBean result = new Gson().fromJson(response, BaseProfitSumBean.class);
                            // Code 0 means success; any other code shows the server's message.
                            if (result.getCode() == 0) {
                                profitBean = result.getData();
                                InitViewData(profitBean);
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });
    }

    //设置数据
    public void InitViewData(ProfitSumBean profitBean) {
        // With null data the views keep whatever text the layout gives them.
        if (profitBean != null) {
            // Concatenating with an empty string turns each value into its text form, for example
            // 12.5 becomes "12.5".
            tvIncome.setText("" + profitBean.getPayProfit());
            tvBalance.setText("" + profitBean.getPayBackProfit());
            tvForeignIncome.setText("" + profitBean.getOverSeasProfit());
            tvRecommecdBalance.setText("" + profitBean.getRecommedProfit());//推荐奖返现
            tvBouns.setText("" + profitBean.getAwardProfit());
            // The total shown here is getLieProfit, the same value the withdrawal check compares.
            tvAllIncome.setText("" + profitBean.getLieProfit());
        }
    }

    /**
     * Both bound views call this method, but only the withdraw image has a case; iv_banner1 falls
     * through to default and does nothing.
     */
    @OnClick({R.id.iv_immadite_out, R.id.iv_banner1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_immadite_out://提现
                if (profitBean != null) {

                    //总可收益
                    if (profitBean.getLieProfit() < 100.5) {
                        ToastUtils.showLong("可收益金额大于100.5元（其中提现最小金额：100元，提现手续续费：0.5元）才可以提现");
                    } else {
                        GoToTiXian();
                    }

                }
                break;
            default:
                break;
        }
    }

    //去提现
    private void GoToTiXian() {
        // The page URL is BASE_H5_URL with a hash route, followed by the session id and the fee as
        // query values. The double is appended as text, so 2 becomes "2.0".
        BrowserX5Activity.show(this, API.BASE_H5_URL + "#/newTixian?sessionid=" +
                        CacheManage.getInstance().getCache("session_id").toString() + "&wdFeeAmt=" + wdFeeAmt
                , "提现", false, "url");
    }
}
