/*
 * A base activity for the browser pages that handles EventBus registration and the toolbar title
 * lookup. onCreate registers with EventBus when the subclass asks for it, and onDestroy
 * unregisters in the same case; the subclass calls initViews after setting its content view.
 */
package com.qualatia.gfkgj.widget.X5web;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

import org.greenrobot.eventbus.EventBus;

/**
 * X5 浏览器页面的基类：子类在 onCreate 中 setContentView 之后调用 initViews()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds this activity so subclasses can use it as a Context.
     */
    protected Context mContext;
    /**
     * toolbar 中的标题，hasToolbar() 为 true 时在 initViews() 中取得
     */
    protected TextView vToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // hasBindEventBus must give the same answer here and in onDestroy, or the registration is
        // not matched.
        if (hasBindEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 布局中是否有 toolbar（id toolbar，其中标题的 id 为 toolbar_title）
     */
    protected abstract boolean hasToolbar();

    /**
     * 是否注册 EventBus
     */
    protected abstract boolean hasBindEventBus();

    /**
     * 是否带加载状态的布局
     */
    protected abstract boolean hasProgressStateLayout();

    /**
     * findViewById needs the layout in place, so this must run after setContentView.
     */
    protected void initViews() {
        if (hasToolbar()) {
            vToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if (hasBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
