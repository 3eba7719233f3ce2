/*
 * Shows a screen with a fixed title, a bottom tab strip of three tabs and a ViewPager whose pages
 * come from FragmentHuanKuanAdapter. The activity gives BaseActivity its layout id and turns off
 * the event bus and the progress-state layout. onCreate runs the base setup and then binds the
 * annotated views with ButterKnife. initView sets the title and builds the tabs, and setListener
 * makes the title's left control close the screen.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.FragmentHuanKuanAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.tablayout.BaseTabItem;
import com.qualatia.gfkgj.widget.tablayout.BusinessTitleTab;
import com.qualatia.gfkgj.widget.tablayout.NavigationController;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;

public class HuanKuanManagmentActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tab_bottom_layout)
    PageBottomTabLayout tabBottomLayout;
    @Bind(R.id.vp_pager)
    ViewPager viewPage;
    /**
     * Created in initTabLayout and kept as the ViewPager's page source.
     */
    private FragmentHuanKuanAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_management;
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
    protected void initView() {
        super.initView();
        commonTitle.setTitle("还款计划");
        initTabLayout();

    }

    private void initTabLayout() {
        // Pages are fragments managed by this activity's support fragment manager.
        mAdapter = new FragmentHuanKuanAdapter(getSupportFragmentManager());
        // With three pages, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        viewPage.setOffscreenPageLimit(2);
        //1.通过自定义的Builder构建出一个导航器
        NavigationController navigationController = tabBottomLayout.custom()
                .addItem(newItem(this.getResources().getString(R.string.app_huankuan_tab1)))//添加tab
                .addItem(newItem(this.getResources().getString(R.string.app_huankuan_tab2)))//添加tab
                .addItem(newItem(this.getResources().getString(R.string.app_huankuan_tab3)))//添加tab
                .build();
        // The adapter is attached before the controller is linked to the pager, and the pager then
        // opens on the first page.
        viewPage.setAdapter(mAdapter);
        navigationController.setupWithViewPager(viewPage);
        viewPage.setCurrentItem(0);
    }

    //自定义TabItemView
    private BaseTabItem newItem(String fmTitle) {
        BusinessTitleTab mainTab = new BusinessTitleTab(this);
        mainTab.initialize(fmTitle);
        return mainTab;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap on the title's left control finishes the activity.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
