package com.qualatia.gfkgj.widget.X5web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核的 WebView（无 X5 内核时为系统 WebView）：开启 JavaScript 和 DOM Storage，页面内的链接在本 WebView 中打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 有 WebViewClient 时，页面内的链接由本 WebView 打开，不交给外部浏览器
        setWebViewClient(new WebViewClient());
    }
}
