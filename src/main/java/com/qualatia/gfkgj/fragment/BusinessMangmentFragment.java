/*
 * Lists merchant records fetched from the server, reusing a layout whose title bar is hidden and
 * whose back row is painted white. The position in the arguments picks the type sent: "direct" for
 * 0, "all" otherwise. A successful reply fills the adapter and posts an event carrying the
 * position and the row count, so another component can show totals per position. Tapping a row
 * opens the detail screen with that record as an extra.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetMerchantsReb;
import com.qualatia.gfkgj.Bean.Resutl.GetMerchantsRebBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.newActivity.BusinessPersonDetailActivity;
import com.qualatia.gfkgj.adapter.BaseQuicBusinessMangmentAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.eventbus.BusinessCountsEvent;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BusinessMangmentFragment extends BaseFragment {

    /**
     * Argument key that holds this fragment's position.
     */
    public static final String Frag_Tag = "FragPosition";
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * 0 requests "direct" records, any other value "all". The value is also sent back in the count
     * event.
     */
    private int FragPosition = 0;
    private BaseQuicBusinessMangmentAdapter mAdapter;
    /**
     * Handed to the adapter at setup. The reply callback later points this field at the response
     * list.
     */
    private List<GetMerchantsRebBean> listdata = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gloab_choose_way;
    }

    @Override
    protected void initView() {
        super.initView();
        rlBack.setBackgroundColor(getResources().getColor(R.color.white));
        commonTitle.setVisibility(View.GONE);
        // Needs a non-null arguments bundle. A missing key gives 0.
        FragPosition = getArguments().getInt(Frag_Tag);
    }

    @Override
    protected void initData() {
        super.initData();
        GetMerchantsReb();
        rcGloable.setLayoutManager(new LinearLayoutManager(getAct()));
        rcGloable.addItemDecoration(new RecycleViewDivider(
                getAct(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.height_line_list), getResources().getColor(R.color.app_back_light)));
        rcGloable.setPadding((int) getResources().getDimension(R.dimen.line_offset_20), 0, (int) getResources().getDimension(R.dimen.line_offset_20), 0);
        mAdapter = new BaseQuicBusinessMangmentAdapter(getAct(), listdata);
        rcGloable.setAdapter(mAdapter);
        // position indexes listdata, which after a load is the response list whose rows the
        // adapter shows.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getAct(), BusinessPersonDetailActivity.class);
                // The bean must be Serializable or Parcelable for this putExtra overload to
                // compile.
                intent.putExtra("GetMerchantsRebBean", listdata.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    /**
     * Returns false although this fragment posts to EventBus, because posting needs no
     * registration.
     */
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

    /**
     * Loads the records. The reply is appended with addData, so calling this a second time would
     * add the rows again.
     */
    public void GetMerchantsReb() {
        OkHttpUtils
                .get()
                .url(API.getMerchantsReb)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .addParams("type", FragPosition == 0 ? "direct" : "all")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseGetMerchantsReb result = new Gson().fromJson(response, BaseGetMerchantsReb.class);
                            // Code 0 means success. A null data field leaves the list untouched
                            // and posts no count event.
                            if (result.getCode() == 0) {
                                listdata = result.getData();
                                if (listdata != null) {
                                    mAdapter.addData(listdata);
                                    // The count is the number of rows in this reply; e.g. 12
                                    // records post the pair (position, 12).
                                    EventBus.getDefault().post(new BusinessCountsEvent(FragPosition, listdata.size()));
                                }

                            } else {
                                // Any non-zero code shows the server's message and adds no rows.
                                ToastUtils.showShort(result.getMsg());
                            }
                        } catch (Exception e) {
                            // Covers malformed JSON and a null result from an empty body.
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });
    }

}
