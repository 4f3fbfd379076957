/*
 * Shows the service agreement screen. It places the licence layout under the navigation bar, sets
 * the title, and loads a bundled HTML asset into a WebView with UTF-8 as the default text encoding
 * and JavaScript enabled. Any click routed to this activity's listener closes it.
 */
package com.elnelin.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

public class LicenceActivity extends YYNavActivity implements View.OnClickListener {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.licence_page);
        navBar.setTitle("星河汽配服务协议");

        WebView webview = (WebView) findViewById(R.id.licence_webview);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setFocusable(true);
        WebSettings webSettings = webview.getSettings();
        //支持中文加入
        webSettings.setDefaultTextEncodingName("utf-8");
        //加入了JS脚本执行
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(" file:///android_asset/licence.html ");

    }

    @Override
    public void onClick(View view) {
        finish();
    }

}
