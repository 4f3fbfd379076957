package com.elnelin.order.orderpay;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * The online pay page: extra "url" in a web view under extra "title". Leaving it returns
 * RESULT_OK, after which the caller asks the server for the payment's result (getPayResult), so
 * the server, not this page, says whether it was paid.
 */
public class PayWebViewActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_pay_web);
        navBar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview_pay);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        setResult(Activity.RESULT_OK);
    }
}
