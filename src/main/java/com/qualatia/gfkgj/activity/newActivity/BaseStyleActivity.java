/*
 * Shows a screen built from the activity_setting layout, with a common title bar whose left button
 * closes the activity and with no event bus or progress-state layout. ButterKnife binds
 * commonTitle in onCreate right after the superclass call. initView creates the progress HUD and
 * sets the title text.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

public class BaseStyleActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    SVProgressHUD svProgressHUD;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        svProgressHUD = new SVProgressHUD(this);
        commonTitle.setTitle("设 置");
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

    /**
     * Hides the progress HUD only while it is showing. It relies on initView having already
     * created svProgressHUD.
     */
    private void dismiss() {
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }
}
