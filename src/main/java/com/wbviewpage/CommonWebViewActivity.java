/*
 * Opens the URL from the launching intent in a WebView under the navigation bar, and titles the
 * bar from the intent. start packs both extras, and onCreate reads them once navAddContentView has
 * put the layout in. The static setUp is shared with the pager fragment, so both turn on script
 * and DOM storage the same way.
 */
package com.wbviewpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;

/**
 * A web page under the navigation bar; extras "title" and "url".
 */
public class CommonWebViewActivity extends YYNavActivity {

    protected WebView webView;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_web_view);
        navBar.setTitle(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.common_web_view);
        setUp(webView);
        // A plain WebViewClient keeps link loads inside this WebView rather than handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Script and page storage on, as the mall's pages need them. */
    @SuppressLint("SetJavaScriptEnabled")
    static void setUp(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history; only on its first page does the screen
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
