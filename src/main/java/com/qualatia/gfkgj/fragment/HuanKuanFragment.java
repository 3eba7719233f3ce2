/*
 * Shows one tab of repayment plans: awaiting, succeeded or failed, chosen by the int stored under
 * Frag_Tag in the arguments (0, 1 or 2). initData starts a GET for the plan status with the cached
 * session id and sets up the RecyclerView with an adapter over listdata. The reply then picks the
 * sub-list for this tab and appends it through addData. Any exception while handling the reply
 * ends in a single parse-error toast.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseHuankuanBean;
import com.qualatia.gfkgj.Bean.Resutl.HuankuanBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicHuanKuanMangmentAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HuanKuanFragment extends BaseFragment {
    /**
     * Argument key; the creator must supply an arguments Bundle, because initView reads it without
     * a null check.
     */
    public static final String Frag_Tag = "FragPosition";
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Any value other than 0, 1 or 2 selects no sub-list, so the tab stays empty.
     */
    private int FragPosition = 0;
    private BaseQuicHuanKuanMangmentAdapter mAdapter;
    /**
     * The adapter receives this initial list object; later reassignments of the field don't reach
     * the adapter, which is why results go through addData.
     */
    private List<HuankuanBean> listdata = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gloab_choose_way;
    }

    @Override
    protected void initView() {
        super.initView();
        rlBack.setBackgroundColor(getResources().getColor(R.color.white));
        commonTitle.setVisibility(View.GONE);
        // getInt returns 0 when the key is absent, which selects the awaiting tab.
        FragPosition = getArguments().getInt(Frag_Tag);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before mAdapter is created a few lines below; the reply handler uses
        // mAdapter, so this method's setup must have finished by then.
        GetPayBackPlanStatus();
        rcGloable.setLayoutManager(new LinearLayoutManager(getAct()));
        // The divider height comes from a dimension resource and is cast from float to int pixels.
        rcGloable.addItemDecoration(new RecycleViewDivider(getAct(), LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.line_offset_20),
                getResources().getColor(R.color.app_back_light)));
        // The adapter also receives FragPosition, so it knows which tab it is drawing.
        mAdapter = new BaseQuicHuanKuanMangmentAdapter(listdata, FragPosition);
        rcGloable.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void GetPayBackPlanStatus() {
        OkHttpUtils
                .get()
                .url(API.payBackPlanStatusQuery)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseHuankuanBean result = new Gson().fromJson(response, BaseHuankuanBean.class);
                            // Code 0 is success; any other code shows the server's message.
                            if (result.getCode() == 0) {
                                // 0: awaiting, 1: succeeded, 2: failed
                                if (FragPosition == 0) {
                                    listdata = result.getData().getAwaits();
                                } else if(FragPosition == 1) {
                                    listdata = result.getData().getSucs();
                                } else if (FragPosition == 2) {
                                    listdata = result.getData().getFails();
                                }
                                // A tab with no list in the reply appends nothing rather than
                                // passing null to addData.
                                if (listdata != null) {
                                    mAdapter.addData(listdata);
                                }
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }catch (Exception e){
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });
    }
}
