package com.autozi.commonwidget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Shows a page's loading progress on a progress bar, hidden once the page is loaded. */
public class ProgressWebChromeClient extends WebChromeClient {

    private final ProgressBar mProgressBar;

    public ProgressWebChromeClient(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mProgressBar == null) return;
        mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        mProgressBar.setProgress(newProgress);
    }
}
