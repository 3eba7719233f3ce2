/*
 * Walks the user through a three-level region picker of province, city and district, fetching each
 * list from API.getArea with the cached session id and the levels picked so far. One RecyclerView
 * and one shared list hold the current level. The adapter's type (0, 1, 2) tells which level is
 * shown and which field a tap fills. The title back button and the back key undo the last pick and
 * reload that level's list. The right title button, shown once a district is picked, posts a
 * ChoiceAreaEvent with all three names and closes the screen. Replies that no longer match the
 * current province and city are discarded.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.AreaItemBean;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetAreaBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicAreaChoiceAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.ChoiceAreaEvent;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区选择页面
 */
public class AreaChoiceActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.tv_area)
    TextView tvArea;

    SVProgressHUD svProgressHUD;
    private BaseQuicAreaChoiceAdapter madapter;

    /**
     * Names picked so far, where empty means not chosen yet. Taps only fill the next level of the
     * list on screen, so a non-empty shi implies a non-empty shen.
     */
    private String shen="";
    private String shi="";
    private String qu="";
    private int type=0;
    /**
     * Backing list of the adapter; GetArea replaces its contents in place so the adapter keeps the
     * same reference.
     */
    private List<String>listdata=new ArrayList<>();
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_area_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        svProgressHUD=new SVProgressHUD(this);
        commonTitle.setTitle("地区选择");
    }

    @Override
    protected void initData() {
        super.initData();
        //加载省份
        GetArea(shen,shi,0);
        rcGloable.setLayoutManager(new LinearLayoutManager(this));
        rcGloable.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.height_line_list), getResources().getColor(R.color.app_back_light)
        ));
        rcGloable.setPadding((int) getResources().getDimension(R.dimen.line_offset), 0, (int) getResources().getDimension(R.dimen.line_offset), 0);
        rcGloable.setBackgroundColor(getResources().getColor(R.color.white));
        madapter=new BaseQuicAreaChoiceAdapter(listdata);
        rcGloable.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The level is read from the adapter, which changes only when a reply arrives, so
                // one tap fills one level. For example, a tap on a province sets shen and requests
                // cities with type 1, while the adapter stays at 0 until the city list loads.
                if (madapter.getType()==0) {
                    shen = listdata.get(position);
                    GetArea(shen, shi,  1);
                }
                if (madapter.getType()==1) {
                    shi = listdata.get(position);
                    GetArea(shen, shi, 2);
                }
                if (madapter.getType()==2) {
                    qu = listdata.get(position);
                    // A district completes the selection, so the confirm button appears; tapping
                    // another district just replaces qu.
                    commonTitle.showRightTextView("确定",getResources().getColor(R.color.white));
                }
                SetAreaText();
            }
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackPressed();
            }
        });
        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the levels top-down so the toast names the first missing one.
                if (TextUtils.isEmpty(shen)) {
                    ToastUtils.showShort("请选择省份！");
                } else if (TextUtils.isEmpty(shi)) {
                    ToastUtils.showShort("请选择市！");
                } else if (TextUtils.isEmpty(qu)) {
                    ToastUtils.showShort("请选择区！");
                } else {
                    AreaItemBean itemBean = new AreaItemBean();
                    itemBean.setShen(shen);
                    itemBean.setShi(shi);
                    itemBean.setQu(qu);
                    // The result leaves this screen only as an EventBus event carrying all three
                    // names.
                    EventBus.getDefault().post(new ChoiceAreaEvent(itemBean));
                    finish();
                }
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

    private void dismiss(){
        if(svProgressHUD.isShowing()){
            svProgressHUD.dismiss();
        }
    }

    /**
     * Builds the label from the filled levels: with shen=A, shi=B and qu empty it shows A-B, and
     * with shen empty the label is empty.
     */
    public void SetAreaText(){
        String strvalue="";
        if (TextUtils.isEmpty(shen)){
            strvalue="";
        }else if (TextUtils.isEmpty(shi)){
            strvalue=shen;
        }else if (TextUtils.isEmpty(qu)){
            strvalue=shen+"-"+shi;
        }else {
            strvalue=shen+"-"+shi+"-"+qu;
        }
        tvArea.setText(strvalue);
    }

    /**
     * prov and city are empty for the upper levels: ("", "", 0) loads provinces, (shen, "", 1)
     * cities and (shen, shi, 2) districts. type is applied to the adapter only when the reply is
     * used.
     */
    public void GetArea(String prov, String city, final int type){
        OkHttpUtils.get().url(API.getArea)
                .addParams("sessionId",CacheManage.getInstance().getCache("session_id").toString())
                .addParams("prov",prov)
                .addParams("city",city)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort("网络异常，请求数据失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                // Compares against the current picks, so a late reply for an earlier choice cannot
                // overwrite the list. For example, a city list for A arriving after back cleared
                // shen is dropped.
                if (!prov.equals(shen) || !city.equals(shi)) {
                    return; // a reply for a province or city no longer picked
                }
                try {
                    BaseGetAreaBean resultBeanBaseBean = new Gson().fromJson(response, BaseGetAreaBean.class);
                    // Only a successful, parseable reply replaces the list and switches the
                    // adapter level; otherwise the previous level stays on screen.
                    if (resultBeanBaseBean!=null&&resultBeanBaseBean.isSuccess()){
                        listdata.clear();
                        listdata.addAll(resultBeanBaseBean.getData());
                        madapter.setType(type);
                        madapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("数据解析异常");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same step-back logic as the title back button.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                BackPressed();
                break;
        }
        return false;
    }

    public void BackPressed(){
        // Hides the confirm button, since after any step back the district is no longer chosen.
        commonTitle.showRightTextView("");
        // Clears the deepest filled level and reloads the list for that level. For example, with
        // shen and shi set but no qu, shi is cleared and the city list for shen is loaded again
        // with type 1. With nothing picked the screen closes.
        if (TextUtils.isEmpty(shen)){
            finish();
        }else if (!TextUtils.isEmpty(shen)&&TextUtils.isEmpty(shi)){
            shen="";
            GetArea(shen,shi,0);
            SetAreaText();
        }else if (!TextUtils.isEmpty(shen)&&!TextUtils.isEmpty(shi)&&TextUtils.isEmpty(qu)){
            shi="";
            GetArea(shen,shi,1);
            SetAreaText();
        }else if (!TextUtils.isEmpty(shen)&&!TextUtils.isEmpty(shi)&&!TextUtils.isEmpty(qu)){
            qu="";
            GetArea(shen,shi,2);
            SetAreaText();
        }
    }
}
