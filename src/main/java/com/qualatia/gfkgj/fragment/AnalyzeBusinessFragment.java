/*
 * Shows merchant statistics as a list of items with progress bars, for a referral scope picked
 * with two radio buttons. Selecting a button, and initData on first load, both call dataAnalysis.
 * dataAnalysis clears the shared list, requests the merchantSum API with the session id and scope,
 * and on reply fills the list through InitBusinessData. InitBusinessData pairs titles and keys
 * from string arrays with the reply's counts, sorts them largest first and scales progress so that
 * none exceeds 100. The list object is shared with the adapter, so it is changed in place and the
 * adapter is notified.
 */
package com.qualatia.gfkgj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BusinessAnalyzeBean;
import com.qualatia.gfkgj.Bean.Resutl.BusinessItemBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicBusinessAnalyzeAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述: 商户分析
 */

public class AnalyzeBusinessFragment extends BaseFragment {

    @Bind(R.id.constact_group)
    RadioButton constactGroup;
    @Bind(R.id.constact_all)
    RadioButton constactAll;
    @Bind(R.id.common_constact)
    RadioGroup commonConstact;
    @Bind(R.id.rc_list)
    RecyclerView rcList;

    private  BaseQuicBusinessAnalyzeAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with; it is cleared and refilled, never
     * replaced.
     */
    private List<BusinessItemBean> listdata = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_analyze_business;
    }
    @Override
    protected void initView() {
        super.initView();
        rcList.setLayoutManager(new LinearLayoutManager(getAct()));
        // Puts a white divider of line_offset_20 height between rows; the top padding of one item
        // height leaves space above the first row.
        rcList.addItemDecoration(new RecycleViewDivider(getAct(), LinearLayoutManager.VERTICAL, (int) (getResources().getDimension(R.dimen.line_offset_20)), getResources().getColor(R.color.white)));
        rcList.setPadding(0,(int) getResources().getDimension(R.dimen.activity_item_height),0,(int) getResources().getDimension(R.dimen.line_offset_20));
        mAdapter = new BaseQuicBusinessAnalyzeAdapter(getAct(),listdata);
        rcList.setAdapter(mAdapter);
        commonConstact.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button labeled 间推 requests "all" and the one labeled 直推 requests "direct";
                // initData sets these labels.
                if (checkedId == constactGroup.getId())
                {
                  dataAnalysis("all");
                }
                if (checkedId==constactAll.getId())
                {
                    dataAnalysis("direct");
                }
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        constactGroup.setText("间推");
        constactAll.setText("直推");
        // Loads the scope of whichever button the layout checks at start, since the change
        // listener only fires on later changes.
        dataAnalysis( commonConstact.getCheckedRadioButtonId() == R.id.constact_group?"all":"direct");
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after BaseFragment inflates the root and unbound in onDestroyView, so
        // the fields stop pointing at a destroyed view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void dataAnalysis(String juniorType)
    {
        // Clearing and notifying first empties the list on screen before the reply arrives.
        listdata.clear();
        mAdapter.notifyDataSetChanged();
        OkHttpUtils
                .get()
                .url(API.merchantSum)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .addParams("juniorType", ""+juniorType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Without this check, a late reply for the earlier tab would append its
                        // rows to the list cleared for the current one.
                        if (getView() == null || !juniorType.equals(commonConstact.getCheckedRadioButtonId() == R.id.constact_group ? "all" : "direct")) {
                            return; // the view is gone, or the reply is for a tab no longer picked
                        }
                        try {
                            // Parse errors, and errors thrown while building items, are caught and
                            // shown as a toast, leaving the list empty.
                            BusinessAnalyzeBean  result =new Gson().fromJson(response, BusinessAnalyzeBean.class);
                            listdata.addAll(InitBusinessData(result));
                            mAdapter.notifyDataSetChanged();
                        }catch (Exception e)
                        {
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });
    }


    /**
     * Builds and returns a new list, which is empty when result or its data is null.
     */
    private List<BusinessItemBean> InitBusinessData(BusinessAnalyzeBean result)
    {
        List<BusinessItemBean> listdata = new ArrayList<>();
        if (result!=null && result.getData()!=null)
        {
            String[] listtitle = getResources().getStringArray(R.array.business_analyze_title);
            String[] listkey = getResources().getStringArray(R.array.business_analyze_key);
            // The title array sets the item count, so the key array must have at least as many
            // entries; indexes 0 to 6 take a count from the reply, and any later title keeps the
            // bean's default number.
            for (int i=0;i<listtitle.length;i++)
            {
                BusinessItemBean itemBean = new BusinessItemBean();
                itemBean.setKey(listkey[i]);
                itemBean.setTitle(listtitle[i]);
                switch (i)
                {
                    case 0:
                        itemBean.setNumber(result.getData().getRegisterNum());
                        break;
                    case 1:
                        itemBean.setNumber(result.getData().getRealNameNum());
                        break;
                    case 2:
                        itemBean.setNumber(result.getData().getSurpassPayOnceNum());
                        break;
                    case 3:
                        itemBean.setNumber(result.getData().getSurpassPayBackOnecNum());
                        break;
                    case 4:
                        itemBean.setNumber(result.getData().getSurpassPay1W());
                        break;
                    case 5:
                        itemBean.setNumber(result.getData().getSurpassPayBack1W());
                        break;
                    case 6:
                        itemBean.setNumber(result.getData().getPushOneNum());
                        break;
                    default:
                        break;
                }
                listdata.add(itemBean);

            }

            // Larger numbers come first, so index 0 holds the maximum used for scaling below.
            Collections.sort(listdata, new Comparator<BusinessItemBean>() {
                @Override
                public int compare(BusinessItemBean o1, BusinessItemBean o2) {
                    return o1.getNumber()>o2.getNumber()?-1:o1.getNumber()>o2.getNumber()?0:1;
                }
            });

            // 最大值超过100时按比例缩放进度
            double rate =1;
            boolean IsScale=false;
            // Scales only when the maximum is above 100. With a maximum of 250, rate is 0.4, so an
            // item of 81 gets progress 32 after the int cast and the top item gets 100. With a
            // maximum of 90, each item's progress equals its number.
            if (listdata.get(0).getNumber() > 100) {
                rate=100d/listdata.get(0).getNumber();
                IsScale=true;
            }
            for (BusinessItemBean itemBean:listdata)
            {
               if(IsScale)
               {
                   itemBean.setProgress((int) (itemBean.getNumber()*rate));
               }else
               {
                   itemBean.setProgress(itemBean.getNumber());
               }
            }
        }
        return  listdata;
    }


}
