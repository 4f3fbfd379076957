/*
 * Routes WebView navigation. URLs with the jyjautozi scheme are dispatched to listeners registered
 * per host, with query values picked by each listener's keys, while other URLs get default
 * WebViewClient handling. Main-frame load errors swap in a bundled error page, and finished pages
 * are switched to a hardware layer.
 */
package jyj.home.sale;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYLog;

import java.util.HashMap;
import java.util.Map;

public class JyjMainWebClient extends WebViewClient{
	private static final String JYJAUTOZI_SCHEME = "jyjautozi";

	/**
	 * 错误
	 */
	public static final int error = 0X1;
	/**
	 * 加载中
	 */
	public static final int load = 0X2;
	/**
	 * 加载完成
	 */
	public static final int ok = 0X3;

	private YYNavActivity activity;
	public JyjMainWebClient(YYNavActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * Maps a host to one listener; registering a second listener with the same host replaces the
	 * first.
	 */
	private final HashMap<String, OnJyjAutoziUrlClickListener> paramsMap = new HashMap<String, OnJyjAutoziUrlClickListener>();
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True tells the WebView not to load the URL itself; it stays true for every jyjautozi
		// URL, whether or not a listener handles it.
		boolean over=true;
		Uri uri;
		String scheme;
		try {
			YYLog.e("================shouldOverrideUrlLoading======================="+url);
			uri = Uri.parse(url);
			scheme = uri.getScheme();
		} catch (Exception e) {
			YYExceptionHandler.handle(e);
			// A URL that fails to parse is logged through the exception handler and not loaded.
			return over;
		}
		if (JYJAUTOZI_SCHEME.equalsIgnoreCase(scheme)) {
			// url 形如：jyjautozi://complete_info/{key=value}
			String host = uri.getHost();
			OnJyjAutoziUrlClickListener listener = paramsMap.get(host);
			if (listener != null) {
				String[] keys = listener.getKeys();
				if (keys != null && keys.length > 0) {
					Map<String, String> values = new HashMap<String, String>();
					for (String key : keys) {
						String value = uri.getQueryParameter(key);
						values.put(key, value);
					}
					listener.onUrlClick(host, values);
				}
			}
		}else {
			over = super.shouldOverrideUrlLoading(view, url);
		}
		return over;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);

			// This callback fires for subresources too, so only a main-frame failure swaps the
			// whole page for the local error page.
			if (request.isForMainFrame()) {
				view.loadUrl("file:///android_asset/error.html");
			}

	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Each finished page gets a hardware layer, so later drawing of the webview goes through
		// it.
		view.setLayerType(View.LAYER_TYPE_HARDWARE,null);
	}
    void addOnJyjAutoziUrlClickListener(OnJyjAutoziUrlClickListener listener) {
		paramsMap.put(listener.getHost(), listener);
	}
    
    public interface onChangeState{
    	void changeState(int state);
    }
	interface OnJyjAutoziUrlClickListener {

		/**
		 * @return jyjautozi跳转的host，如jyjautozi://host/{key=value}
		 */
		String getHost();

		/**
		 * 获取该host对应的可能的key参数数组 例如： phone=...&username=...
		 * 
		 * @return 若返回 keys={"phone","username"}，在onUrlClick方法中会取出 phone
		 *         和 username
		 */
		String[] getKeys();

		/**
		 * 当url点击时回调该方法
		 * 
		 * @param host 比如jyjautozi://complete_info/{phone=...&username=...}方法的host为
		 *            complete_info
		 * @param params 按getKeys()从url中取出的参数
		 */
		void onUrlClick(String host, Map<String, String> params);
	}
}
