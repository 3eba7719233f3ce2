/*
 * Shows the payment transactions of one month in a plain RecyclerView, without paging or a header.
 * initData builds the list and adapter. setListener then requests the current year and month
 * through GetTxnJnlVos, which clears the rows, sends a GET request with the session id, year and
 * month, and appends the rows from a successful reply. ButterKnife fills the three @Bind fields in
 * onCreateView through the generated binder and clears them again in onDestroyView.
 */
package com.qualatia.gfkgj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetTxnJnlVosBean;
import com.qualatia.gfkgj.Bean.Resutl.GetTxnJnlVosItemBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicShouKuanAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收款详情
 */
public class OrderShouKuanListFragment extends BaseFragment {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    private int FragPosition = 1;
    /**
     * The list given to BaseQuicShouKuanAdapter; GetTxnJnlVos changes it in place and then
     * notifies the adapter.
     */
    private List<GetTxnJnlVosItemBean> listdata = new ArrayList<>();
    private BaseQuicShouKuanAdapter mAdapter;

    /**
     * Defaults only; setListener replaces both before the first request.
     */
    private int YearType = 2018;//年份
    private int MonthType = 7; //月份

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gloab_choose_way;
    }


    @Override
    protected void initView() {
        super.initView();

        rlBack.setBackgroundColor(getResources().getColor(R.color.white));

        commonTitle.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();

        rcGloable.setLayoutManager(new LinearLayoutManager(getAct()));
        rcGloable.addItemDecoration(new RecycleViewDivider(
                getAct(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.height_line_list), getResources().getColor(R.color.app_back_light)));
        // Horizontal padding insets the rows from both screen edges, with no padding at the top or
        // bottom.
        rcGloable.setPadding((int) getResources().getDimension(R.dimen.line_offset_20), 0, (int) getResources().getDimension(R.dimen.line_offset_20), 0);

        mAdapter = new BaseQuicShouKuanAdapter(getAct(), listdata);
        rcGloable.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        super.setListener();

        // The values returned for arguments 0 and 1 are used as the year and month of the first
        // request.
        YearType = PublicMethods.GetYearMonthDay(0);
        MonthType = PublicMethods.GetYearMonthDay(1);
        GetTxnJnlVos(YearType, MonthType);

    }


    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void GetTxnJnlVos(final int year, final int month) {

        // A month outside 1 to 12 returns without clearing the list or sending a request.
        if ((month > 0) && (month <= 12)) {


            listdata.clear();
            // mAdapter is null until initData builds it, so the clear is announced only once an
            // adapter exists.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();

            OkHttpUtils
                    .get()
                    .url(API.getTxnJnlVos)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("year", "" + year)
                    .addParams("month", "" + month)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The list stays as cleared before the request, so a failure shows a
                            // toast over an empty list.
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                BaseGetTxnJnlVosBean result = new Gson().fromJson(response, BaseGetTxnJnlVosBean.class);
                                // Codes 0 and 1 both count as success; rows are appended to the
                                // list that was cleared when the request started.
                                if ((result.getCode() == 0) || (result.getCode() == 1)) {
                                    if (result.getData() != null && result.getData().size() > 0) {

                                        listdata.addAll(result.getData());
                                    } else {
                                        // An empty or missing data list, or any other code, leaves
                                        // the list empty.
                                        listdata.clear();
                                    }

                                } else {
                                    listdata.clear();
                                }
                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                // If the reply cannot be parsed, only a toast is shown and the
                                // adapter is not notified.
                                ToastUtils.showShort("数据解析异常");
                            }
                        }
                    });
        }
    }

}
