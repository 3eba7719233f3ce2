/*
 * Lists the user's bank cards of one kind, fetched from the server, and either returns the tapped
 * card to the calling screen or opens ModifyCardActivity for it. initView reads the "jumpflag"
 * extra, sets the labels and cardType, then calls getData. getData posts cardType with the cached
 * phone number and session id, and on success replaces myCardBean, mList and the adapter, which
 * the item click handler then reads. The retry button and each AddCardEvent call getData again.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.CardAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.AddCardEvent;
import com.qualatia.gfkgj.model.MyCardBean;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡选择
 */
public class BankSelectorActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;
    @Bind(R.id.ll_addcard)
    LinearLayout llAddcard;
    @Bind(R.id.ll_my_card)
    LinearLayout llMyCard;
    @Bind(R.id.btn_erro)
    Button btnErro;
    @Bind(R.id.rl_erro)
    RelativeLayout rlErro;
    @Bind(R.id.ll_data)
    LinearLayout llData;

    /**
     * Starts empty and is replaced, not filled, by the list from each successful response. The
     * adapter is built on that same list, so click positions index into the data being shown.
     */
    private List<MyCardBean.BankInfListBean> mList = new ArrayList<>();
    /**
     * Holds "0", "1", or anything else, including null when the extra is absent. Each check uses
     * "0".equals or "1".equals, so null falls into the else branches.
     */
    private String jumpFlag;
    private MyCardBean myCardBean;
    private CardAdapter cardAdapter;
    /**
     * Sent as the cardType request parameter. It is the opposite of jumpflag: "0" gives "1", "1"
     * gives "0", and any other value gives "0".
     */
    private String cardType;

    //jumpflag：0代表储蓄卡，1代表信用卡
    @Override
    protected void initView() {
        super.initView();
        jumpFlag = getIntent().getStringExtra("jumpflag");
        if ("0".equals(jumpFlag)) {
            commonTitle.setTitle("选择储蓄卡");
            tvCardType.setText("储蓄卡");
            tvAddCard.setText("添加储蓄卡");
            cardType = "1";
        } else if ("1".equals(jumpFlag)) {
            commonTitle.setTitle("选择信用卡");
            tvCardType.setText("信用卡");
            tvAddCard.setText("添加信用卡");
            cardType = "0";
        } else {
            commonTitle.setTitle("选择信用卡");
            llMyCard.setVisibility(View.GONE);
            cardType = "0";
        }
        // Loads the list as soon as the view is set up. No cached data is shown first.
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

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In modes "0" and "1" the result code equals the jumpflag number. The card number
                // and bank name go back as extras and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("cardNum", mList.get(position).getCardNo());
                intent.putExtra("bankName", mList.get(position).getBankName());
                if ("0".equals(jumpFlag)) {
                    setResult(0, intent);
                    finish();
                } else if ("1".equals(jumpFlag)) {
                    setResult(1, intent);
                    finish();
                } else {
                    // Relies on myCardBean being set. The list can only have rows after a
                    // successful response, and that response also assigned myCardBean.
                    Intent intent1 = new Intent(mContext, ModifyCardActivity.class);
                    intent1.putExtra("userName", myCardBean.getUsrName());
                    intent1.putExtra("idCard", myCardBean.getIdNo());
                    intent1.putExtra("bankNum", mList.get(position).getCardNo());
                    intent1.putExtra("bankName", mList.get(position).getBankName());
                    intent1.putExtra("phone", mList.get(position).getResTel());
                    ActivityUtils.startActivity(intent1);
                    finish();
                }
            }
        });


        llAddcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "0" opens the savings-card form with jumpflag "2". Mode "1" opens the
                // credit-card form. Any other mode does nothing, since the row is hidden there
                // anyway.
                if ("0".equals(jumpFlag)) {
                    Intent intent = new Intent(mContext, AddSavingsCardActivity.class);
                    intent.putExtra("jumpflag", "2");
                    IntentTool.startActivity(mContext, intent);
                } else if ("1".equals(jumpFlag)) {
                    ActivityUtils.startActivity(AddCreditCardActivity.class);
                }
            }
        });

        // Retries the same request after the error panel has been shown.
        btnErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_selector;
    }

    @Override
    protected boolean hasBindEventBus() {
        // Registers this screen with EventBus so that onEvent receives AddCardEvent.
        return true;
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

    /**
     * Runs on the main thread because getData creates a dialog and later changes views. It reloads
     * the list after a card has been added elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCardEvent addCardEvent) {
        if (addCardEvent != null) {
            getData();

        }
    }


    private void getData() {
        // A new dialog is made for each call. Every outcome branch below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this)
                .title("正在获取数据...");
        progressDialog.show();
        OkHttpUtils.post().url(API.BANK_CARD_LIST)//
                .addParams("cardType", cardType)//
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())//
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络异常");
                        rlErro.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("kankanaa", response.toString());
                        myCardBean = new Gson().fromJson(response, MyCardBean.class);
                        // Result code "0": shows the data panel, hides the error panel and
                        // rebuilds the adapter from the new list.
                        if ("0".equals(myCardBean.getResCode())) {
                            progressDialog.dismiss();
                            rlErro.setVisibility(View.GONE);
                            llData.setVisibility(View.VISIBLE);
                            mList = myCardBean.getBankInfList();
                            cardAdapter = new CardAdapter(mContext, mList);
                            listview.setAdapter(cardAdapter);

                        } else if ("1901".equals(myCardBean.getResCode())||"1902".equals(myCardBean.getResCode())) {
                            progressDialog.dismiss();
                            OnlineUtils.iseffective((Activity) mContext);
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort(myCardBean.getResMsg());
                            rlErro.setVisibility(View.VISIBLE);
                            llData.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
