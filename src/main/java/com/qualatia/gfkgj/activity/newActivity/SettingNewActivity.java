/*
 * Settings screen built on BaseStyleActivity, which supplies the shared page behavior; it only
 * swaps in its own layout and adds an account-and-security row that opens
 * AccountAndSecurityActivity.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.AccountAndSecurityActivity;

/**
 * 设置页面: BaseStyleActivity 的 "设 置" 页, 加上 账户与安全 入口
 */
public class SettingNewActivity extends BaseStyleActivity {

    @Bind(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected void setListener() {
        // Keeps the parent's listeners before attaching the row handler.
        super.setListener();
        rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(AccountAndSecurityActivity.class);
            }
        });
    }
}
