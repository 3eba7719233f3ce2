/*
 * Detail screen for a home-page activity banner that only sets its layout, titles itself and
 * closes when the title bar's left button is tapped. It turns off EventBus registration and the
 * progress-state layout, and relies on BaseActivity running initView before setListener.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 首页活动图的详情页
 */
public class BannerActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("活动");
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
        // Binds the view fields on this instance after the base onCreate has already run initView,
        // initData and setListener.
        ButterKnife.bind(this);
    }
}
