/*
 * Shows a static security-information screen. initView sets the title, and setListener wires two
 * clicks. Tapping the row opens API.AQBZ_RUL in BrowserX5Activity with this screen's title. The
 * title's left area first posts a CardCertificationEvent(true) on the default EventBus and then
 * closes the screen.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.CardCertificationEvent;
import com.qualatia.gfkgj.view.CommonTitleView;

import org.greenrobot.eventbus.EventBus;

public class SecurityActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.ll_aqbz)
    LinearLayout llAqbz;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_security;
    }

    @Override
    protected void initView() {
        super.initView();

        commonTitle.setTitle("安全保障");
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
                // The event is posted before finish(), so any subscriber registered elsewhere
                // receives it as the user leaves this screen.
                EventBus.getDefault().post(new CardCertificationEvent(true));
                finish();
            }
        });
        llAqbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserX5Activity.show(mContext, API.AQBZ_RUL,"安全保障",false,"url");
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
        // ButterKnife.bind(this) fills commonTitle and llAqbz through
        // SecurityActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
