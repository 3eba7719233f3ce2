/*
 * Shows the account and security screen from the getLayoutResID layout. ButterKnife fills the two
 * view fields and initView sets the title text. setListener opens ModifyPassword when the row is
 * tapped and finishes when the title's left button is tapped. The progress-state layout and
 * EventBus are turned off through the two boolean hooks.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 账户与安全页面
 */
public class AccountAndSecurityActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;


    @Bind(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view fields stay null until this bind, so they must not be used before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("账户与安全");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_accountandsecurity;
    }

    @Override
    protected void setListener() {
        super.setListener();
        rlModifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts ModifyPassword with no extras and does not finish, so this screen stays
                // underneath it.
                ActivityUtils.startActivity(ModifyPassword.class);
            }
        });

        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this activity, returning to the screen that started it.
                finish();
            }
        });
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }
}
