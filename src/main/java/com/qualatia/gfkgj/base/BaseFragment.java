/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout, binds views to it,
 * registers with EventBus when asked, then runs initView, initData and setListener before
 * returning the root view. mActivity is captured at that point and exposed through getAct.
 */
package com.qualatia.gfkgj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment 基类: 加载布局, 绑定控件, 注册 EventBus, 依次调用 initView / initData / setListener
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // The isRegistered check stops a later onCreateView, such as when the view is recreated,
        // from registering twice; unregistering waits until onDestroy.
        if (hasBindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        setListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Activity getAct() {
        return mActivity;
    }

    // support-v4 r7 的 Fragment 没有 getContext()
    public Context getContext() {
        return getActivity();
    }

    protected abstract int setLayoutId();

    protected abstract boolean hasBindEventBus();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }
}
