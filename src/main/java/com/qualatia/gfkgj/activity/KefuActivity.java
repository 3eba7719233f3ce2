/*
 * Shows a WebView screen that loads an inline HTML page whose body onLoad handler at once submits
 * a hidden POST form of quick-payment fields, so the user lands straight on the remote payment
 * page. The base activity drives the screen through hook methods: getLayoutResID names the layout,
 * and initView builds the page, turns on JavaScript, loads the markup and installs a client that
 * keeps navigation inside the WebView. onCreate also calls ButterKnife.bind after the base
 * onCreate, which fills the webview field through the matching view binder. The event-bus and
 * progress-state hooks both answer false for this screen.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;

public class KefuActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    /**
     * Holds the markup built in initView; it is read only by the loadData call there.
     */
    private String html;

    @Override
    protected int getLayoutResID() {
        // The layout must contain a WebView with id webview, because the binder requires that
        // view.
        return R.layout.activity_kefu;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        // 自动提交的快捷支付表单
        html = "<html>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<body onLoad=\"javascript:document.E_FORM.submit()\">" +
                "<form name=\"E_FORM\" action=\"https://quickpay.trx.helipay.com/trx/quickPayH5/interface.action\" method=\"post\">" +
                "<input type=\"hidden\" id=\"P1_bizType\" name=\"P1_bizType\" value=\"QuickPayH5\" >" +
                "<input type=\"hidden\" id=\"P2_customerNumber\" name=\"P2_customerNumber\" value=\"YOUR_CUSTOMER_NUMBER\" >" +
                "<input type=\"hidden\" id=\"P3_userId\" name=\"P3_userId\" value=\"11769113\" >" +
                "<input type=\"hidden\" id=\"P4_orderId\" name=\"P4_orderId\" value=\"10001101687457\" >" +
                "<input type=\"hidden\" id=\"P5_timestamp\" name=\"P5_timestamp\" value=\"20171211104738\" >" +
                "<input type=\"hidden\" id=\"P6_goodsName\" name=\"P6_goodsName\" value=\"示例生活缴费\" >" +
                "<input type=\"hidden\" id=\"P7_orderAmount\" name=\"P7_orderAmount\" value=\"100\" >" +
                "<input type=\"hidden\" id=\"P8_currency\" name=\"P8_currency\" value=\"CNY\" >" +
                "<input type=\"hidden\" id=\"P9_period\" name=\"P9_period\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P10_periodUnit\" name=\"P10_periodUnit\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P11_payerName\" name=\"P11_payerName\" value=\"王小明\" >" +
                "<input type=\"hidden\" id=\"P12_idCardType\" name=\"P12_idCardType\" value=\"IDCARD\" >" +
                "<input type=\"hidden\" id=\"P13_idCardNo\" name=\"P13_idCardNo\" value=\"rFovZxTPgNOf0ER+gclteAVQ+NvHxS8/\" >" +
                "<input type=\"hidden\" id=\"P14_cardNo\" name=\"P14_cardNo\" value=\"yoX6jpDUZ0OBqM/gSDtjXWHNO2n/0S5V\" >" +
                "<input type=\"hidden\" id=\"P15_year\" name=\"P15_year\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P16_month\" name=\"P16_month\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P17_cvv2\" name=\"P17_cvv2\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P18_phone\" name=\"P18_phone\" value=\"\" >" +
                "<input type=\"hidden\" id=\"P19_callbackUrl\" name=\"P19_callbackUrl\" value=\"http://callback.example/c/unionpay/notify/hlbtongbu.bk\" >" +
                "<input type=\"hidden\" id=\"P20_serverCallbackUrl\" name=\"P20_serverCallbackUrl\" value=\"http://callback.example/c/unionpay/notify/hlbyibu.bk\" >" +
                "<input type=\"hidden\" id=\"P21_orderIp\" name=\"P21_orderIp\" value=\"127.0.0.1\" >" +
                "<input type=\"hidden\" id=\"P22_channelName\" name=\"P22_channelName\" value=\"UNIONPAY\" >" +
                "<input type=\"hidden\" id=\"P23_isIntegral\" name=\"P23_isIntegral\" value=\"false\" >" +
                "<input type=\"hidden\" id=\"P24_desc\" name=\"P24_desc\" value=\"生活缴费\" >" +
                "<input type=\"hidden\" id=\"signType\" name=\"signType\" value=\"MD5\" >" +
                "<input type=\"hidden\" id=\"sign\" name=\"sign\" value=\"4b759d29d79ef21919cbbe8482a8fc50\" >" +
                "</form></body></html>";
        // JavaScript must be on, or the onLoad handler never runs and the hidden form is never
        // submitted, leaving a blank page.
        webview.getSettings().setJavaScriptEnabled(true);
        // The page is handed over as a text/html string instead of being fetched, so the form's
        // POST to its absolute https action is the first network request.
        webview.loadData(html, "text/html", "utf-8");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations reported here are loaded into this same WebView instead of leaving
                // for another app; returning true marks the request as handled.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

    }

    @Override
    protected boolean hasProgressStateLayout() {
        // Answering false asks the base activity for no progress or state layout, so the WebView
        // shows directly.
        return false;
    }

    @Override
    protected void initData() {
        // Adds nothing to the base behaviour, since all page setup happens in initView.
        super.initData();
    }

    @Override
    protected void setListener() {
        // No listeners are needed here; the WebView client set in initView handles navigation.
        super.setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind webview field through KefuActivity$$ViewBinder, which throws if the
        // layout lacks the view.
        ButterKnife.bind(this);
    }
}
