/*
 * Base for the app's activities: onCreate registers the activity with AppManager, sets the
 * subclass's layout, binds views, optionally registers with EventBus, then calls initView,
 * initData and setListener in that order. onDestroy undoes the EventBus and AppManager steps.
 */
package com.qualatia.gfkgj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualatia.gfkgj.AppManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Activity 基类: 设置布局, 绑定控件, 注册 EventBus, 依次调用 initView / initData / setListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        // hasBindEventBus must return the same value here and in onDestroy, or registering and
        // unregistering will not pair up.
        if (hasBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Views are bound before these hooks run, so subclasses may use their bound fields in all
        // three.
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutResID();

    protected abstract boolean hasBindEventBus();

    protected abstract boolean hasProgressStateLayout();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }
}
