/*
 * Shows a web page in a bottom sheet; the URL kept by the constructor is loaded when the dialog
 * builds its view.
 */
package com.lanretor.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Bottom sheet showing the goods' full parameter page (a web URL).
 */
public class BottomParamDialog extends BottomBaseDialog<BottomParamDialog> {
    private final String mUrl;

    public BottomParamDialog(Context context, String url) {
        super(context);
        this.mUrl = url;
    }

    @Override
    public View onCreateView() {
        WebView webView = new WebView(getContext());
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
        return webView;
    }

    @Override
    public void setUiBeforShow() {
    }
}
