/*
 * A builder that sets up an activity's status and navigation bars. with() captures the activity
 * and its window, the setters only store values, and init() applies them all at once. There are
 * two ways: with a status bar placeholder view, the bar becomes transparent and the view is sized
 * and may be coloured; otherwise the window's status bar gets the colour. destroy() drops the
 * references, so init() cannot run after it.
 */
package com.qualatia.gfkgj.widget.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏和导航栏：设置好颜色等后调用 init() 生效
 */
public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;
    /**
     * The default status bar is transparent and the default navigation bar is black, used when
     * their setters are not called.
     */
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mNavigationBarColor = Color.BLACK;
    private boolean mFullScreen;
    private boolean mStatusBarColorTransformEnable;
    private View mStatusBarView;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * statusBarView 的颜色是否随状态栏的颜色变化
     */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        mStatusBarColorTransformEnable = enable;
        return this;
    }

    /**
     * 布局顶部占位的 view：状态栏透明，内容延伸到状态栏下，这个 view 的高度设为状态栏的高度
     */
    public ImmersionBar statusBarView(int viewId) {
        // The view is looked up at once, so this must be called after setContentView; an unknown
        // id leaves it null and init uses the window colour.
        mStatusBarView = mActivity.findViewById(viewId);
        return this;
    }

    /**
     * @param colorId 状态栏颜色的资源id
     */
    public ImmersionBar statusBarColor(int colorId) {
        // Takes a colour resource id and resolves it now.
        mStatusBarColor = mActivity.getResources().getColor(colorId);
        return this;
    }

    /**
     * @param colorId 导航栏颜色的资源id
     */
    public ImmersionBar navigationBarColor(int colorId) {
        mNavigationBarColor = mActivity.getResources().getColor(colorId);
        return this;
    }

    /**
     * 内容是否延伸到导航栏下
     */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /**
     * 透明导航栏，内容延伸到导航栏下
     */
    public ImmersionBar transparentNavigationBar() {
        mNavigationBarColor = Color.TRANSPARENT;
        mFullScreen = true;
        return this;
    }

    public void init() {
        // Translucent flags would override the colours set below, so they are cleared first.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // This flag is needed for the window to draw the bar colours set below.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE keeps layout insets the same when the system bars show or hide.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mStatusBarView != null) {
            // Content is laid out under the status bar, and the placeholder view takes its place.
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            mWindow.setStatusBarColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            lp.height = getStatusBarHeight();
            mStatusBarView.setLayoutParams(lp);
            if (mStatusBarColorTransformEnable) {
                // Without transform enabled, the placeholder keeps its own background and
                // statusBarColor has no effect.
                mStatusBarView.setBackgroundColor(mStatusBarColor);
            }
        } else {
            mWindow.setStatusBarColor(mStatusBarColor);
        }
        if (mFullScreen) {
            // Content is laid out under the navigation bar as well.
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        mWindow.setNavigationBarColor(mNavigationBarColor);
        mWindow.getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * After this, init() would throw NullPointerException because the window and activity are
     * null.
     */
    public void destroy() {
        mStatusBarView = null;
        mWindow = null;
        mActivity = null;
    }

    private int getStatusBarHeight() {
        // Reads the framework's status bar height, or 0 if the resource is not found.
        int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? mActivity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
