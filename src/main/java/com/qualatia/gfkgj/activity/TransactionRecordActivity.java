/*
 * Shows the transaction records of the logged-in phone number, optionally narrowed to one card.
 * initView reads the record type and card number from the launching intent and starts getData,
 * which posts them with the cached phone number and session id. The response either fills the list
 * with the records whose status is neither "0" nor "1", hands an expired session to OnlineUtils,
 * or swaps the scroll area for an error panel whose button repeats the same request. newList is
 * the one list instance reused by every fetch.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.RecordAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.RecordBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TransactionRecordActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.listview)
    MyListView listview;
    private RecordAdapter recordAdapter;
    /**
     * Raw records from the latest successful response, before status filtering; replaced on each
     * fetch.
     */
    private List<RecordBean.TxnInfListBean> mList;
    /**
     * Created once and cleared before each refill, so pressing retry after a success rebuilds the
     * contents instead of appending duplicates.
     */
    private List<RecordBean.TxnInfListBean> newList = new ArrayList<>();
    @Bind(R.id.btn_erro)
    Button btnErro;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Sent as-is in the request; only the value "3" also causes a card number to be sent.
     */
    private String tranType;
    private String clrCardNo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("交易记录");
        // A missing extra gives null, which fails the "3" check and so leads to an empty
        // clrCardNo.
        tranType = getIntent().getStringExtra("tranType");
        if ("3".equals(tranType)) {
            clrCardNo = getIntent().getStringExtra("clrCardNo");
        } else {
            clrCardNo = "";
        }
        // Loads immediately on screen setup; later loads only come from the error panel's retry
        // button.
        getData();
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
            public void onClick(View v) {
                finish();
            }
        });
        // Retry reruns the full request with the same tranType and clrCardNo read at setup.
        btnErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    @Override
    protected boolean hasBindEventBus() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields above through TransactionRecordActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    /**
     * Requests up to 100 records from page 0 in one call, so no further pages are fetched. The
     * dialog shown here is dismissed in each callback path, and the visibility of rlErro and
     * scrollView tells the user which outcome happened.
     */
    private void getData() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在获取数据...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.QX_JYJL)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("pageNum", "0")
                .addParams("pageSzie", "100")
                .addParams("tranType", tranType)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .addParams("clrCardNo", clrCardNo)
                .build().execute(new StringCallback() {
            // Network or HTTP failure: the list area is hidden and the error panel shown so the
            // retry button becomes reachable.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zz", e.toString());
                progressDialog.dismiss();
                ToastUtils.showShort("网络异常");
                rlErro.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zzz", response.toString());
                progressDialog.dismiss();
                // The error panel is hidden before resCode is checked, so only the final else
                // branch brings it back.
                RecordBean recordBean = new Gson().fromJson(response, RecordBean.class);
                rlErro.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                if ("0".equals(recordBean.getResCode())) {
                    mList = recordBean.getTxnInfList();
                    //判断后台返回的数据是否已经处理，没处理的暂不展示
                    newList.clear();
                    // Example: statuses "0", "2", "1", "3" leave the two records "2" and "3"; a
                    // record with a null status is kept, since neither equals check matches null.
                    for (int i = 0; i < mList.size(); i++) {
                        if (!"0".equals(mList.get(i).getTranSts()) && !"1".equals(mList.get(i).getTranSts())) {
                            newList.add(mList.get(i));
                        }
                    }
                    // A new adapter over the same newList is attached on every success, including
                    // when the filtered list is empty, which also clears rows left from an earlier
                    // load.
                    recordAdapter = new RecordAdapter(mContext, newList);
                    if (newList.size() <= 0) {
                        ToastUtils.showShort("暂无交易记录");
                    }
                    listview.setAdapter(recordAdapter);
                } else if ("1901".equals(recordBean.getResCode()) || "1902".equals(recordBean.getResCode())) {//判断token
                    // Session codes go to OnlineUtils with this activity; the list keeps its
                    // previous contents and the scroll area stays visible.
                    OnlineUtils.iseffective((Activity) mContext);
                } else {
                    // Any other resCode shows the server's resMsg and switches to the error panel,
                    // where the user can retry.
                    ToastUtils.showShort(recordBean.getResMsg());
                    rlErro.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }
        });
    }
}
