/*
 * Displays a document's detail page in a WebView. It builds the URL from the documentId intent
 * extra plus the current user's token and user id. Back, whether the toolbar icon or the hardware
 * key, steps through the page history first and only then leaves. The ask and info icons reopen
 * MainActivity with index 2 and a toType, carrying fromType (and, for ask, carLogoBean) over from
 * the incoming intent. Either icon then finishes this screen.
 */
package com.ixlevia.repair.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.autozierp.R;
import com.net.constants.MallHttpConsts;
import com.yy.activity.base.YYBaseActivity;
import com.yy.common.util.YYUser;

public class DocumentInfoActivity extends YYBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_ask)
    ImageView mIvAsk;
    @BindView(R.id.iv_info)
    ImageView mIvInfo;
    @BindView(R.id.web_view)
    WebView mWebView;
    private String documentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_document_info);
        ButterKnife.bind(this);
        documentId = getIntent().getStringExtra("documentId");
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser. That is what gives canGoBack a history to walk in onClick and onKeyDown.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setSupportZoom(true);          //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);  //启用内置缩放装置
        mWebView.getSettings().setUseWideViewPort(true);      //将图片调整到适合webview大小
        mWebView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小

        mWebView.getSettings().setAppCacheEnabled(true);
        // Pages that rely on localStorage or sessionStorage need DOM storage enabled to work.
        mWebView.getSettings().setDomStorageEnabled(true);

        // String concatenation appends a missing documentId extra as the text null. The token and
        // user id are read each time the activity is created.
        mWebView.loadUrl(MallHttpConsts.getJyjServer() + "wxjs/api/document/h5/getDocumentDetail?documentId=" + documentId + "&token=" + YYUser.getInstance().getUserToken() + "&b2bUserId=" + YYUser.getInstance().getZCUserId());
        setOnclickListener(mIvBack,mIvAsk,mIvInfo);
    }

    /**
     * Each branch matches one icon id, so a single tap runs at most one branch. ask and info
     * finish this activity after starting MainActivity, so no document screen is left on the
     * stack.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back){
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }else {
                finish();
            }
        }
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_ask){
            Bundle bundle = new Bundle();
            bundle.putInt("index", 2);
            bundle.putString("toType", "ask");
            bundle.putString("fromType", getIntent().getStringExtra("fromType"));
            // carLogoBean is passed through unchanged from the intent that opened this screen. If
            // that intent had none, the bundle holds null under this key.
            bundle.putSerializable("carLogoBean",getIntent().getSerializableExtra("carLogoBean"));
            NavigateUtils.startActivity( MainActivity.class, bundle);
            finish();
        }
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_info){
            Bundle bundle = new Bundle();
            bundle.putInt("index", 2);
            bundle.putString("fromType", getIntent().getStringExtra("fromType"));
            bundle.putString("toType", "info");
            NavigateUtils.startActivity( MainActivity.class, bundle);
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the page has history. Otherwise the default handling runs,
        // which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {  //表示按返回键 时的操作
            mWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
