/*
 * Lists the user's bank cards from the server and lets each card start or view a repayment in one
 * of two modes, chosen by the "tag" extra: "daihuan" or anything else. initView sets the title
 * from the mode and calls getData. getData posts the cached phone number and session id, and on a
 * "0" result builds a RepaymentAdapter whose three click callbacks open the per-card screens. The
 * retry button and the return from AddCreditCardActivity rerun getData, so the list, adapter and
 * callbacks are rebuilt each time. The error layout and the scroll view are toggled as a pair, one
 * visible while the other is gone.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.qualatia.gfkgj.adapter.RepaymentAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.model.BillQueryBean;
import com.qualatia.gfkgj.model.RepaymentBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 信用卡代还 和 信用卡互还页面
 */

public class RepaymentActivity extends BaseActivity {


    /**
     * Request code sent with the add-card intent; onActivityResult matches it to reload the card
     * list after the add-card screen closes.
     */
    public static final int REPAYMENT_ADD = 400;
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    /**
     * Retry button inside rlErro; pressing it reruns getData.
     */
    @Bind(R.id.btn_erro)
    Button btnErro;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;
    @Bind(R.id.fg_rm_listview)
    MyListView fgRmListview;
    @Bind(R.id.fg_btn_add)
    Button fgBtnAdd;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private RepaymentAdapter adapter;
    /**
     * Card list from the latest successful response. The adapter callbacks index into this field
     * at click time, so they read the list that the current adapter shows.
     */
    private List<RepaymentBean.BankInfListBean> mList;
    /**
     * Mode extra read in initView and compared with "daihuan" in every branch. A missing extra
     * (null) therefore falls into the mutual-repayment branch rather than failing.
     */
    private String tag;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_repayment;
    }

    @Override
    protected void initView() {
        super.initView();

        tag = getIntent().getStringExtra("tag");
        commonTitle.showRightTextView("新手指南");
        if ("daihuan".equals(tag)) {
            commonTitle.setTitle("信用卡代还");
        } else {
            commonTitle.setTitle("信用卡互还");
        }

        // The list is requested once here when the view is set up; later loads come only from the
        // retry button and the add-card result.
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
        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guide link and its title are fixed, so both modes open the same page.
                BrowserX5Activity.show(mContext, API.DH_XSZN, "代还新手指南", false, "url");

            }
        });


        fgBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AddCreditCardActivity.class);
                // "jumpflag" tells the add-card screen it was opened from here. It is started for
                // result so that returning triggers a reload.
                intent.putExtra("jumpflag", "repayment");
                startActivityForResult(intent, REPAYMENT_ADD);

            }
        });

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
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so the list reloads even when the user
        // backs out without adding a card.
        if (requestCode == REPAYMENT_ADD) {
            getData();
        }
    }

    /**
     * Called from initView, the retry button and onActivityResult. Each call is an independent
     * request whose callbacks update the views directly.
     */
    private void getData() {
        Log.e("repayment的getData", "ok");
        // cardType is sent as "0" along with the cached phone number and session id. Both cache
        // entries are converted with toString, so they must already be stored before this screen
        // opens.
        OkHttpUtils
                .post()
                .url(API.BANK_CARD_LIST)
                .addParams("cardType", "0")
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zz", e.toString());

                        // A network failure hides the list and shows the retry layout; any earlier
                        // adapter stays attached but unseen.
                        rlErro.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zz", response.toString());
                        // The whole body is parsed as RepaymentBean and branched on resCode. "0"
                        // shows the cards, "1901" or "1902" go to OnlineUtils.iseffective, and any
                        // other code shows the error layout with the server's message.
                        RepaymentBean repaymentBean = new Gson().fromJson(response, RepaymentBean.class);
                        if ("0".equals(repaymentBean.getResCode())) {
                            rlErro.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            mList = repaymentBean.getBankInfList();
                            // A new adapter replaces any earlier one on each successful load, and
                            // the listeners below are registered again on it. The adapter also
                            // receives tag.
                            adapter = new RepaymentAdapter(mList, mContext, tag);
                            fgRmListview.setAdapter(adapter);
                            adapter.setmOnAddClickListener(new RepaymentAdapter.onAddClickListener() {
                                @Override
                                public void onAddClick(int position) {

                                    // In "daihuan" mode a card opens AddRepaymentActivity only
                                    // when its plan flag is "0"; otherwise a toast blocks it.
                                    // Mutual mode has no such check.
                                    if ("daihuan".equals(tag)) {
                                        // "0" 表示该卡无执行中的计划
                                        if ("0".equals(mList.get(position).getPlanFlag())) {

                                            Intent intent = new Intent(mContext, AddRepaymentActivity.class);
                                            intent.putExtra("bankName", mList.get(position).getBankName());
                                            intent.putExtra("cardNum", mList.get(position).getCardNo());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showShort("该卡有计划正在执行!");
                                        }
                                    } else {
                                        // Mutual mode opens MutualRepaymentActivity with the same
                                        // bank name and card number extras.
                                        Intent intent = new Intent(mContext, MutualRepaymentActivity.class);
                                        intent.putExtra("bankName", mList.get(position).getBankName());
                                        intent.putExtra("cardNum", mList.get(position).getCardNo());
                                        startActivity(intent);
                                    }
                                }
                            });
                            adapter.setmOnCheckClickListener(new RepaymentAdapter.onCheckClickListener() {
                                @Override
                                public void onCheckClick(int position) {

                                    // "daihuan" mode shows the card's plan screen by bank name and
                                    // card number. The other mode opens the transaction records
                                    // for this card, passed as clrCardNo with tranType "3".
                                    if ("daihuan".equals(tag)) {
                                        Intent intent_show = new Intent(mContext, ShowRepaymentActivity.class);
                                        intent_show.putExtra("bankName", mList.get(position).getBankName());
                                        intent_show.putExtra("cardNum", mList.get(position).getCardNo());
                                        startActivity(intent_show);
                                    } else {
                                        Intent intent_record = new Intent(mContext, TransactionRecordActivity.class);
                                        intent_record.putExtra("tranType", "3");
                                        intent_record.putExtra("clrCardNo", mList.get(position).getCardNo());
                                        startActivity(intent_record);
                                    }

                                }
                            });
                            adapter.setmOnBillQueryListener(new RepaymentAdapter.onBillQueryListener() {
                                @Override
                                public void onBillQueryClick(int position) {

                                    // Declared final so both callbacks below can dismiss it. Every
                                    // outcome dismisses it before showing a toast or the browser.
                                    final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在获取数据...");
                                    progressDialog.show();
                                    // Requests a bill query page for the clicked card number,
                                    // sending the same cached phone number and session id.
                                    OkHttpUtils
                                            .post()
                                            .url(API.BILL_QUERY)
                                            .addParams("cardNo", mList.get(position).getCardNo())
                                            .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                                            .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Log.e("zz", e.toString());
                                                    progressDialog.dismiss();
                                                    ToastUtils.showShort("数据获取失败！");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    BillQueryBean billQueryBean = new Gson().fromJson(response, BillQueryBean.class);
                                                    if ("0".equals(billQueryBean.getResCode())) {
                                                        progressDialog.dismiss();
                                                        // On success the returned queryUrl opens in the
                                                        // in-app browser. Any non-"0" code gets the same
                                                        // toast as a network failure.
                                                        BrowserX5Activity.show(mContext, billQueryBean.getQueryUrl(), "url");
                                                    } else {
                                                        progressDialog.dismiss();
                                                        ToastUtils.showShort("数据获取失败！");
                                                    }
                                                }
                                            });
                                }
                            });
                        } else if ("1901".equals(repaymentBean.getResCode()) || "1902".equals(repaymentBean.getResCode())) {
                            // The two codes are handed to OnlineUtils with this activity; the list
                            // and error views are left as they were.
                            OnlineUtils.iseffective((Activity) mContext);

                        } else {
                            // The server's resMsg is toasted as given, beside the retry layout.
                            rlErro.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            ToastUtils.showShort(repaymentBean.getResMsg());

                        }

                    }
                });
    }
}
