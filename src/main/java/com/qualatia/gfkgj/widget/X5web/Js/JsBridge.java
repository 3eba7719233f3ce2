package com.qualatia.gfkgj.widget.X5web.Js;

import android.net.Uri;

import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页与原生之间的桥：注入的 JS 提供 window.JsBridge.call(method, params)，它通过
 * prompt("jsbridge://method?params") 把调用交给原生，原生把结果 confirm 回去作为 prompt 的返回值。
 * 本应用没有向网页开放原生方法，每个调用都得到 {"code":404,"msg":...}；网页中其他的 prompt
 * 也都会被 confirm，页面不会卡住。
 */
public class JsBridge {

    private static final String PROTOCOL = "jsbridge://";

    /**
     * The window.JsBridge check means injecting again on the same page does nothing.
     */
    private static final String INJECT_JS = "javascript:(function(){"
            + "if(window.JsBridge){return;}"
            + "window.JsBridge={call:function(method,params){"
            + "var r=prompt('" + PROTOCOL + "'+method+'?'+encodeURIComponent(JSON.stringify(params===undefined?null:params)));"
            + "return r?JSON.parse(r):null;}};"
            + "})()";

    /**
     * Set by release(); only affects injectJs, not callJsPrompt.
     */
    private boolean released;

    private JsBridge() {
    }

    /**
     * The constructor is private, so each caller gets a new, unreleased instance from here.
     */
    public static JsBridge loadModule() {
        return new JsBridge();
    }

    /**
     * 页面加载完成后注入 window.JsBridge
     */
    public void injectJs(WebView webView) {
        if (!released) {
            webView.loadUrl(INJECT_JS);
        }
    }

    /**
     * 处理网页 prompt 发来的消息，并把结果交回给网页
     */
    public void callJsPrompt(String message, JsPromptResult result) {
        IPromptResult promptResult = new BrowserX5Activity.PromptResultImpl(result);
        if (message == null || !message.startsWith(PROTOCOL)) {
            // Non-bridge prompts are still confirmed so the page's prompt() returns.
            promptResult.confirm("");
            return;
        }
        String method = Uri.parse(message).getHost();
        JSONObject reply = new JSONObject();
        try {
            reply.put("code", 404);
            reply.put("msg", "no such method: " + method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        promptResult.confirm(reply.toString());
    }

    /**
     * 页面关闭后不再注入
     */
    public void release() {
        released = true;
    }
}
