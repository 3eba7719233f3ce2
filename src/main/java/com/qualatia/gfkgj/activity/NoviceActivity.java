/*
 * Beginner's guide menu: a title bar plus three rows, each opening a different guide web page in
 * BrowserX5Activity with its own API address and its own page title. All behavior is wired in
 * setListener, which BaseActivity calls after initView, so the rows are already bound when their
 * listeners are attached. EventBus registration and the progress-state layout are both turned off.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 新手入门: 新手指南网页
 */
public class NoviceActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rl_novice_dh)
    RelativeLayout rlNoviceDh;
    @Bind(R.id.rl_novice_qx)
    RelativeLayout rlNoviceQx;
    @Bind(R.id.rl_novice_ylms)
    RelativeLayout rlNoviceYlms;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_novice;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("新手入门");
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
        // The three row handlers share one shape and differ only in the page address and title
        // passed on.
        rlNoviceDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row passes false and "url" as the last two arguments; only the address and
                // title change from row to row.
                BrowserX5Activity.show(mContext, API.DH_XSZN, "代还新手指南", false, "url");
            }
        });
        rlNoviceQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserX5Activity.show(mContext, API.QX_XSZN, "取现新手指南", false, "url");
            }
        });
        rlNoviceYlms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserX5Activity.show(mContext, API.YLMS_RUL, "新用户赚钱教程", false, "url");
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
}
