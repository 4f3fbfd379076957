/*
 * Shows a web page as a fragment whose URL may arrive before or after its view exists. setUrl
 * stores the URL and loads it only if the WebView is already built; otherwise onCreateView loads
 * the stored one, so the two can be called in either order. onDestroyView drops the WebView, so a
 * later setUrl only stores.
 */
package com.wbviewpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.autozi.autozierp.R;
import com.common.fragment.BaseFragment;

/**
 * A web page as a pager page. setUrl loads the page (at once, or when the view is made).
 */
public class CommonWebViewNoTitleFragment extends BaseFragment {

    private String url;
    private WebView webView;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // A null URL is stored but never loaded.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.common_web_view, container, false);
        CommonWebViewActivity.setUp(webView);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference makes setUrl skip loading into a view that is gone; the next
        // onCreateView reloads the stored URL.
        webView = null;
        super.onDestroyView();
    }
}
