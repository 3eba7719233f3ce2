/*
 * Shows a web page or raw HTML in an X5 web view with a toolbar, progress bar and optional loading
 * overlay. The static show overloads pack the URL, title, flags and content type into intent
 * extras. onCreate binds views, sets up the immersion bar, then initViews reads those extras to
 * configure the screen and start loading. Each finished page hides the loading views, fills an
 * empty title from the page, and injects the JS bridge, and JS prompts are routed back to that
 * bridge. Back walks web history before leaving, and onDestroy releases the web view, bridge,
 * observer and immersion bar.
 */
package com.qualatia.gfkgj.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.eventbus.AddCardEvent;
import com.qualatia.gfkgj.utils.IntentBuilder;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.widget.X5web.BaseActivity;
import com.qualatia.gfkgj.widget.X5web.Js.IPromptResult;
import com.qualatia.gfkgj.widget.X5web.Js.JsBridge;
import com.qualatia.gfkgj.widget.X5web.SystemBarHelper;
import com.qualatia.gfkgj.widget.X5web.X5WebView;
import com.qualatia.gfkgj.widget.immersionbar.ImmersionBar;
import com.qualatia.gfkgj.widget.immersionbar.OSUtils;
import com.elvishew.xlog.XLog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.greenrobot.eventbus.EventBus;

public class BrowserX5Activity extends BaseActivity {
    /**
     * Settings.System key watched through mNavigationStatusObserver; the observer is registered
     * only on EMUI 3.1 devices.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    @Bind(R.id.progressBar)
    ProgressBar vProgressBar;
    public ImmersionBar mImmersionBar;
    @Bind(R.id.close)
    MaterialIconView vClose;

    @Bind(R.id.back)
    MaterialIconView vBack;

    @Bind(R.id.toolbar)
    Toolbar vToolbar;
    @Bind(R.id.pre_loading)
    LinearLayout vPreLoading;

    private X5WebView mWebView;
    private ViewGroup mViewParent;
    private JsBridge mJsBridge;
    /**
     * Reads the key with a default of 0: 1 means the navigation keys are hidden, so the bar is
     * made transparent; any other value restores the dark bar colour without full screen. It uses
     * mImmersionBar, which initImmersionBar assigns before registering this observer.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {
                // 导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                // 导航键显示了
                mImmersionBar.navigationBarColor(R.color.c_2b2e33).fullScreen(false).init();
            }
        }
    };

    /**
     * Uses an empty title, no loading animation and a visible toolbar.
     */
    public static void show(Context context, String url, String type) {
        show(context, url, "", false, type);
    }

    public static void show(Context context, String url, String title, boolean preLoadAnim, String type) {
        show(context, url, title, preLoadAnim, true, type);
    }

    /**
     * Every overload ends here; the extra keys must match the ones initViews reads back.
     */
    public static void show(Context context, String url, String title, boolean preLoadAnim, boolean showToolBar, String type) {
        IntentBuilder intentBuilder = new IntentBuilder(context, BrowserX5Activity.class);
        intentBuilder.extra("url", url)
                .extra("title", title).
                extra("preLoadAnim", preLoadAnim)
                .extra("showToolBar", showToolBar)
                .extra("type", type);
        XLog.st(2).i(url);
        IntentTool.startActivity(context, intentBuilder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must run before initViews, which uses the bound fields vToolbar, vPreLoading and
        // vProgressBar.
        ButterKnife.bind(this);
        initImmersionBar();
        // Container for the web view; it must be found before initViews adds the view to it.
        mViewParent = (ViewGroup) findViewById(R.id.webView);
        initViews();
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    protected void initImmersionBar() {
        // Created before the observer is registered because onChange calls into it.
        mImmersionBar = ImmersionBar.with(this);
        if (OSUtils.isEMUI3_1()) {
            // 监听导航栏显示状态
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN),
                    true, mNavigationStatusObserver);
        }
        mImmersionBar
                .statusBarColorTransformEnable(true)
                .statusBarView(R.id.topView)
                .statusBarColor(R.color.main_activity_bar)     //状态栏颜色
                .navigationBarColor(R.color.main_activity_bar)
                .fullScreen(false)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mWebView = new X5WebView(this, null);
        mJsBridge = JsBridge.loadModule();
        // The short show overload passes an empty title, which makes onPageFinished fall back to
        // the page's own title.
        vToolbarTitle.setText(getIntent().getStringExtra("title"));
        boolean showToolBar = getIntent().getBooleanExtra("showToolBar", false);
        if (!showToolBar) {
            SystemBarHelper.setHeightAndPadding(mContext, vToolbar);
            vToolbar.setVisibility(View.GONE);
        }
        XLog.st(2).e("" + getIntent().getBooleanExtra("preLoadAnim", false));
        //loading动画
        if (getIntent().getBooleanExtra("preLoadAnim", false)) {
            vPreLoading.setVisibility(View.VISIBLE);
        }
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 开启javascript，使用js接口传递值
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of web content is switched on only when the app is built debuggable.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //加载html界面
        if ("html".equals(getIntent().getStringExtra("type")))
            mWebView.loadDataWithBaseURL("1", getIntent().getStringExtra("url"), "text/html", "utf-8", null);
        else
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                vProgressBar.setVisibility(View.GONE);
                vPreLoading.setVisibility(View.GONE);
                // The page title replaces only an empty toolbar title; errors while reading it are
                // caught and printed so page loading continues.
                if (vToolbarTitle != null && vToolbarTitle.getText().toString().equals("")) {
                    try {
                        vToolbarTitle.setText(mWebView.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //注入js
                mJsBridge.injectJs(webView);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url,final String message, String defaultValue,JsPromptResult result) {

                    // Returning true marks the prompt as handled, so no native dialog appears, and
                    // the bridge is left to answer the result.
                    mJsBridge.callJsPrompt(message, result);
                    XLog.st(2).e(result);
                    return true;

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console output goes to XLog, and returning true marks the message as handled.
                XLog.st(2).e(consoleMessage.message());
                return true;
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here; the URL is handed to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }


    //处理页面点击事件
    @OnClick({R.id.close, R.id.back})
    public void onClick(View view) {

        // Close finishes the activity even when the page has history, while back goes through
        // onBackPressed and steps back through web history first.
        switch (view.getId()) {
            case R.id.close://退出浏览器界面.
                finish();
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps an X5 JsPromptResult behind IPromptResult; confirm passes the string through
     * unchanged.
     */
    public static class PromptResultImpl implements IPromptResult {

        private JsPromptResult jsPromptResult;

        public PromptResultImpl(JsPromptResult jsPromptResult) {
            this.jsPromptResult = jsPromptResult;
        }


        @Override
        public void confirm(String result) {
            jsPromptResult.confirm(result);
        }
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The event is posted only when the activity itself is left, not on an in-page back step.
        if (mWebView.canGoBack()) mWebView.goBack();
        else {
            super.onBackPressed();
            EventBus.getDefault().post(new AddCardEvent("succsess"));
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is reused, a data URI loads into the existing web view; intents
        // without data are ignored, and getIntent still returns the first intent.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, alongside the bridge release.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mJsBridge.release();
        // Unregistered on every device, not only on those where initImmersionBar registered it.
        getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
