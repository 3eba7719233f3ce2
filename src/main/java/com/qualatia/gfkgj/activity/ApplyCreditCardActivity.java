/*
 * Shows a list of credit card application entries, where each of five rows opens a fixed web page
 * in BrowserX5Activity under its own header title. Overrides of BaseActivity's hooks supply the
 * layout id, set the header text, and make the header's left action finish the activity. onCreate
 * binds views with ButterKnife, which fills commonTitle and routes row clicks from the
 * ViewBinder's listeners into onViewClicked. That method then switches on the clicked view's id.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ApplyCreditCardActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null until that call has run.
     */
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    @Override
    protected void setListener() {
        super.setListener();
        // The header's left action closes this screen directly instead of going through
        // onViewClicked.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCreditCardActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("信用卡申请");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apply_credit_card;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since bind looks up views inside this activity and the
        // layout has to be in place first.
        ButterKnife.bind(this);
    }

    /**
     * Both feature hooks return false to opt out. What that changes is decided by BaseActivity.
     */
    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    /**
     * Each id listed here receives a listener in ApplyCreditCardActivity$$ViewBinder, and the
     * switch below picks the page to open from that id.
     */
    @OnClick({R.id.layout_apply_payh, R.id.layout_apply_xyyh, R.id.layout_apply_zxyh, R.id.layout_apply_msyh, R.id.layout_apply_hxyh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Calls onBackPressed through normal dispatch, so an override of it would run.
                onBackPressed();
                break;
            case R.id.layout_apply_payh:
                // Every row passes a fixed address, a header title, false and the mode string
                // "url", so the rows differ only in address and title.
                BrowserX5Activity.show(this, "https://rmb.pingan.com.cn/t/Fdoh2dId?SSLSOURCE=BROP-CMP&activity_FlowId=m_N0M9roKnA5gw80XT8886", "平安银行", false, "url");
                break;
            case R.id.layout_apply_xyyh:
                BrowserX5Activity.show(this, "https://ccshop.cib.com.cn:8010/application/cardapp/cappl/ApplyCard/toSelectCard?id=143c9869a0d1464baf19989107bf754b", "兴业银行", false, "url");
                break;
            case R.id.layout_apply_zxyh:
                BrowserX5Activity.show(this, "https://jinshuju.net/f/3ZdRex?x_field_1=%E6%B3%89%E5%B7%9E-AgentA-AgentB", "中信银行", false, "url");
                break;
            case R.id.layout_apply_msyh:
                BrowserX5Activity.show(this, "https://creditcard.cmbc.com.cn/wsonline/home/homeHZ.jhtml?recommendInfo=HPD87oNzH9fwoKSxmZYzzJDZCX77N4I3wm2XjWKBEvtAjZLEzShWZYcT/bp2lmZ6VPcnHciYCqldZiuk6f0oKdVIQa1G9NgRzBYV6Fwb8ImefWC3Ql3f/+TspKpcXDaSqrIzAI22WmMfFewTon1QZ61PBx6YQSe8oRLnSSozKE9gJfI24K+baotv8L973StF8SwlDER8kLaX+r/dCwjMMLX/2KEDWe2fNdcq61cgYiAXdn9vLghCZy9IjQFkBxKoOL4R248INxPnBxsjht7dPGeei4QAmZi0qq8S5EXvez43asGWGifevu/57DSfEUwdWhoW2Md/DPb4S5XNZm5mmA==&time=1523677743093", "民生银行", false, "url");
                break;
            case R.id.layout_apply_hxyh:
                BrowserX5Activity.show(this, "https://jinshuju.net/f/IHubRP?x_field_1=%E6%B3%89%E5%B7%9E-AgentA-AgentB-AgentB", "华夏银行", false, "url");
                break;
            case R.id.close:
                // Calls the parent class's onBackPressed directly, bypassing any override declared
                // in this class.
                super.onBackPressed();
                break;
        }
    }
}
