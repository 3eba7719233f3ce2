/*
 * Builds a screen with a title bar, a pager fed by FragmentDataAnalysicAdapter, and a four-item
 * bottom tab bar linked to that pager. It reuses the activity_business_management layout, so that
 * layout must provide the commonTitle, tab_bottom_layout and vp_pager ids bound here. The
 * navigation controller is only a local in initTabLayout and the screen has no event handler, so
 * no tab badges are ever set. The title's left button closes the screen.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.FragmentDataAnalysicAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.tablayout.BaseTabItem;
import com.qualatia.gfkgj.widget.tablayout.BusinessTitleTab;
import com.qualatia.gfkgj.widget.tablayout.NavigationController;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;

public class DataAnalysicActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tab_bottom_layout)
    PageBottomTabLayout tabBottomLayout;
    @Bind(R.id.vp_pager)
    ViewPager viewPage;
    private FragmentDataAnalysicAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_management;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("数据分析");
        initTabLayout();
    }

    private void initTabLayout() {
        mAdapter = new FragmentDataAnalysicAdapter(getSupportFragmentManager());
        // A limit of 4 with four pages keeps every page's fragment alive once it has been created.
        viewPage.setOffscreenPageLimit(4);
        // Tab items are added in the same order as their string resources, one for each adapter
        // page.
        NavigationController navigationController = tabBottomLayout.custom()
                .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab1)))
                .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab2)))
                .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab3)))
                .addItem(newItem(getResources().getString(R.string.app_data_analysic_tab4)))
                .build();
        viewPage.setAdapter(mAdapter);
        navigationController.setupWithViewPager(viewPage);
        viewPage.setCurrentItem(0);
    }

    private BaseTabItem newItem(String title) {
        BusinessTitleTab mainTab = new BusinessTitleTab(this);
        mainTab.initialize(title);
        return mainTab;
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
    }

    @Override
    protected boolean hasBindEventBus() {
        // Returns false because this class declares no event handler.
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
