/*
 * Hosts the five-tab home screen, where a ViewPager fed by HomeAdapter is linked to a bottom tab
 * bar so taps and swipes stay in step. Picking the fourth tab shows a real-name verification
 * prompt when the application reports it missing, and the prompt can open MainSkipActivity. A
 * PushEvent whose value is "CF" moves the pager to that same fourth page. Creation binds the
 * views, starts the token setup and runs the update check on every launch after the first.
 * Pressing back twice within two seconds closes the screen.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.MaterialDialog;
import com.baidu.dialog.newdialog.GroupAlertDialog;
import com.baidu.utils.BaiduTokenManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.HomeAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.download.UpdateManager;
import com.qualatia.gfkgj.eventbus.PushEvent;
import com.qualatia.gfkgj.utils.PrefUtils;
import com.qualatia.gfkgj.widget.tablayout.BaseTabItem;
import com.qualatia.gfkgj.widget.tablayout.NavigationController;
import com.qualatia.gfkgj.widget.tablayout.OnTabItemSelectedListener;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;
import com.qualatia.gfkgj.widget.tablayout.SpecialTab;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, like tabBottomLayout below.
     */
    @Bind(R.id.view_page)
    ViewPager viewPage;
    @Bind(R.id.tab_bottom_layout)
    PageBottomTabLayout tabBottomLayout;


    private HomeAdapter mAdapter;

    private MaterialDialog mDialog;

    /**
     * Created on the first verification prompt and reused for every later one.
     */
    private GroupAlertDialog groupAlertDialog;

    /**
     * 返回键两次退出应用间隔时间设置
     */
    private long mLastClickBack;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        initTabLayout();
        // Token setup runs with the application context each time initView runs, after the tabs
        // are built.
        BaiduTokenManager.getInstance().initAccessTokenWithAkSk(getApplicationContext());
    }

    /**
     * 底部界面配置
     */
    private void initTabLayout() {
        mAdapter = new HomeAdapter(getSupportFragmentManager());
        // Five tabs are added below, so a limit of 5 covers every page and none is destroyed when
        // switching tabs.
        viewPage.setOffscreenPageLimit(5);
        //setOffscreenPageLimit(int limit):设置设置ViewPager的最大缓存的页面个数。
        // 简单来说，ViewPager左右两边的页面，只要与当前页面相隔不超过limit个，他们便不会被销毁，仍然保存在内存中。

        NavigationController navigationController = tabBottomLayout.custom()
                .addItem(newItem(R.drawable.ic_home_yes, R.drawable.ic_home_no, getResources().getString(R.string.app_main_tab1)))
                .addItem(newItem(R.drawable.ic_sj_yes, R.drawable.ic_sj_no, getResources().getString(R.string.app_main_tab4)))
                .addItem(newItem(R.drawable.invitation_ash, R.drawable.invitation, getResources().getString(R.string.app_main_tab3)))
                .addItem(newItem(R.drawable.ic_cf_yes, R.drawable.ic_cf_no, getResources().getString(R.string.app_main_tab2)))
                .addItem(newItem(R.drawable.ic_my_yes, R.drawable.ic_my_no, getResources().getString(R.string.app_main_tab5)))
                .build();

        viewPage.setAdapter(mAdapter);
        // Links the tab bar to the pager, so a tap changes the page and a swipe changes the
        // highlighted tab.
        navigationController.setupWithViewPager(viewPage);
        viewPage.setCurrentItem(0);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 3 is the fourth item added, the one built with the ic_cf icons, and the
                // same page onEvent opens for "CF".
                if (index == 3) {
                    // The dialog only appears when the application reports verification missing;
                    // the listener does not block the tab switch itself.
                    if (!GlobalApplication.getInstance().IsRelAutho())
                        PopuRelAutho();
                }
            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }

    /**
     * Wraps an icon pair and a label in a SpecialTab, handing them to initialize in the same
     * order.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {

        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        return mainTab;
    }

    @Override
    protected boolean hasBindEventBus() {
        // True marks this screen as an event-bus user, which onEvent below relies on to receive
        // PushEvent posts.
        return true;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    /**
     * Runs on the main thread, so changing the pager page here touches views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        if (event != null) {
            // Any value other than "CF" is ignored; a match opens page 3, and the linked tab bar
            // follows.
            if ("CF".equals(event.getValues().toString())) {
                viewPage.setCurrentItem(3);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // E.g. a press at 10000 ms and another at 11500 ms differ by 1500, under 2000, so the
            // screen finishes; a second press at 12500 ms differs by 2500 and only shows the toast
            // again and restarts the window.
            if (SystemClock.elapsedRealtime() - mLastClickBack < 2000) {
                // Reset to 0 so a later back press starts a fresh two-second window.
                mLastClickBack = 0;
                finish();
            } else {
                ToastUtils.showShort("再按一次退出");
                mLastClickBack = SystemClock.elapsedRealtime();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields viewPage and tabBottomLayout from the inflated layout.
        ButterKnife.bind(this);
        CheckUpdateSoft();
    }

    public void PopuRelAutho() {
        // Built once and kept, so repeated visits to the fourth tab reuse the same dialog and its
        // texts.
        if (null == groupAlertDialog) {
            groupAlertDialog = new GroupAlertDialog(MainActivity.this, new GroupAlertDialog.OnGroupDialogClickListener() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive() {
                    // Confirming opens the face-scan flow; cancelling only closes the dialog.
                    ActivityUtils.startActivity(MainSkipActivity.class);
                }
            });
            groupAlertDialog.setContentText("请先实名认证");
            groupAlertDialog.setLeftText("取消");
            groupAlertDialog.setRightText("去认证");
            groupAlertDialog.setCanceledOnTouchOutside(true);
        }
        groupAlertDialog.show();
    }

    public void CheckUpdateSoft() {
        // The flag defaults to true, so the very first run skips the check and stores false; every
        // later run takes the update branch and asks UpdateManager for the host version list.
        boolean isUpdate = PrefUtils.getBoolean(this, "isFirstUedate", true);
        if (!isUpdate) {
            // 判断软件版本
            UpdateManager mUpdateManager = new UpdateManager(this);
            mUpdateManager.getHostVersionList();
        } else {
            PrefUtils.putBoolean(this, "isFirstUedate", false);
        }
    }
}
