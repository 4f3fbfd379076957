/*
 * Shows a web page in a navigation activity and turns jyjautozi links from that page into native
 * actions. onCreate adds the layout, configures the WebView through initWebView, reads title and
 * URL from the intent and loads the URL. initWebView registers two host handlers with
 * JyjMainWebClient: one opens the goods detail screen and one adds to the cart. Both handlers
 * first check connectivity through netError. The cart handler uses the server cart for a logged-in
 * user and the local JyjCartController otherwise.
 */
package jyj.home.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.autozi.commonwidget.ProgressWebChromeClient;
import com.common.util.AppWebViewClient;
import com.common.util.HttpUtil;
import com.example.news.R;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

import java.util.Map;

import jyj.JyjCartController;
import jyj.cart.beans.JyjCartBean;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

public class JYJSaleWebViewActivity extends YYNavActivity implements  AppWebViewClient.WebViewOperate{
	public static class Extra{
		public static final String kIn_Str_URL = "strurl";
		public static final String kIn_TOITLE = "title";
		public static final String kIn_URL = "url";
	}
	private JyjCartController jyjCart;
	/**
	 * Uses the literal keys "title" and "url", which match Extra.kIn_TOITLE and Extra.kIn_URL as
	 * read in onCreate.
	 */
	public static void start(Context context,String title, String url) {
		Intent intent = new Intent(context, JYJSaleWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
	@Override
	public boolean isUseCloseGesture() {
		return false;
	}

	@BindView(R.id.x5_webView)
	ProgressBar mProgressBar;
	@BindView(com.autozi.autozierp.R.id.cell_party_area)
	WebView webview;
	private WebSettings webSettings;
	private static String strUrl;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result is set to OK as soon as the activity is created, so the caller gets OK
		// however the page is left.
		setResult(Activity.RESULT_OK);
		jyjCart= JyjCartController.getInstances(getContext());
		
		navAddContentView(com.elleto.b2bautozimall.R.layout.common_web_page);
		// Runs after the layout is added, since it configures the bound webview and attaches the
		// link handlers before any URL is loaded.
		initWebView();
		Intent intent = getIntent();
		String stringTitle = intent.getStringExtra(JYJSaleWebViewActivity.Extra.kIn_TOITLE);
		url = intent.getStringExtra(JYJSaleWebViewActivity.Extra.kIn_URL);
		strUrl = intent.getStringExtra(JYJSaleWebViewActivity.Extra.kIn_Str_URL);
		YYLog.i("WebView:"+stringTitle+" "+url +"  "+strUrl);
		navBar.setTitle(stringTitle);
		
		// A missing or empty URL leaves the webview blank while the title is still shown.
		if ( !TextUtils.isEmpty( url ) ) {
			webview.loadUrl(url);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Loads the url only when the webview holds no page yet, so returning keeps the current page.
		if(!TextUtils.isEmpty(url) && webview.getUrl() == null) {
			webview.loadUrl(url);
		}
		
	}
	@Override
	public void reload() {
		// With no URL there is nothing to reload, so the activity closes instead.
		if ( !TextUtils.isEmpty( url ) ) {
			webview.loadUrl(url);
		}else {
			this.finish();
		}
	}

	private void initWebView() {
		webview.setFocusable(true);
		webview.setWebChromeClient(new ProgressWebChromeClient(mProgressBar));
		webSettings = webview.getSettings();
		// JavaScript and DOM storage are enabled so scripted pages can run in this webview.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		JyjMainWebClient jyjMainWebClient = new JyjMainWebClient(this);
		// The client keys listeners by host, so each registered listener needs a distinct getHost
		// value.
		jyjMainWebClient.addOnJyjAutoziUrlClickListener(new OnGoodsInfoClickListener());
		jyjMainWebClient.addOnJyjAutoziUrlClickListener(new OnAddCartClickListener());
		webview.setWebViewClient(jyjMainWebClient);
	}
	

	private class OnGoodsInfoClickListener implements JyjMainWebClient.OnJyjAutoziUrlClickListener{
		public final String[] urlKeys = {"id"};

		@Override
		public String getHost() {
			return "goodsDetail";
		}

		@Override
		public String[] getKeys() {
			return urlKeys;
		}

		@Override
		public void onUrlClick(String path, Map<String, String> params) {
			// netError returns true when the network is available, so the detail screen opens only
			// when online, using the "id" query value.
			if(netError()){
			JyjGoodsInfoAcrivity.start(getContext(),params.get(urlKeys[0]));
			}
		}
	}

	private class OnAddCartClickListener implements JyjMainWebClient.OnJyjAutoziUrlClickListener{
		public final String[] urlKeys = {"id","quantity"};

		@Override
		public String getHost() {
			return "addCart";
		}

		@Override
		public String[] getKeys() {
			return urlKeys;
		}

		@Override
		public void onUrlClick(String path, Map<String, String> params) {
			if(netError()){
				// Logged-in users add to the server cart with quantity "1" and get a toast on
				// success; other users add the id with quantity "1" to the local cart.
				if(YYUser.getInstance().isLogined()){
				JyjHttpRequest.ApiMallCartAdd(JyjHttpParams.paramApiMallCartAdd("1", params.get(urlKeys[0])))
						.subscribe(new ProgressSubscriber<JyjCartBean>(getContext()) {
							@Override
							public void onNext(JyjCartBean bean) {
								showToast("成功加入进货单");
							}
						});
            	}else{
					jyjCart.addToCart(params.get(urlKeys[0]),"1"); 
					}
			}
		}
	}
	/**
	 * Shows an error toast when offline and returns true only when the network is available;
	 * availability is queried twice, once for the toast and once for the result.
	 */
	private boolean netError() {
		if (!HttpUtil.isNetworkAvailable(getContext())) {
			showToast("网络连接错误，请稍后重试");
		}
		return HttpUtil.isNetworkAvailable(getContext());
	}

}
