package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.lib.util.NavigateUtils;

import cn.xiaoneng.uiutils.ToastUtils;

import com.MainActivity;
import com.common.fragment.YYBaseFragment;
import com.daltatix.search.MainSingleSearchActivity;
import com.daltatix.setup.MainCustomViewActivity;
import com.elnelin.UserLoginViewPageActivity;
import com.elnelin.coupon.UserDiscountMainActivity;
import com.wbviewpage.CommonWebViewActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYURL;

import java.util.HashMap;
import java.util.Map;

public class AppWebViewClient extends WebViewClient {

    /**
     * Implemented by the Context of a WebView so that shouldOverrideUrlLoading can re-run the
     * current page when it intercepts a URL containing login.
     */
    public interface WebViewOperate {
        void reload();

    }


    /**
     * State codes passed to onChangeState.changeState: error on a main-frame load error, load when
     * a page starts, and ok when a page finishes or an image resource loads.
     */
    public static final int error = 1;
    public static final int load = 2;
    public static final int ok = 3;

    private final static String ELLETO_SCHEME = "elleto";
    private static final String JYJAUTOZI_SCHEME = "jyjautozi";
    /**
     * No constructor sets both fragment and activity; when fragment is set, the page callbacks
     * cast it to onChangeState, so any fragment passed in must implement that interface.
     */
    YYBaseFragment fragment;
    YYNavActivity activity;
    /**
     * Optional view that onPageStarted makes visible and fully opaque; only the two View
     * constructors set it.
     */
    View component;

    /**
     * Listeners keyed by host, shared by elleto and jyjautozi links.
     */
    private final HashMap<String, OnElletoUrlClickListener> paramsMap = new HashMap<String, OnElletoUrlClickListener>();

    public AppWebViewClient() {
        super();
    }

    /**
     * Only the view is kept, so with neither activity nor fragment set, the exact-URL branches are
     * skipped and only the listener lookup and default handling apply.
     */
    public AppWebViewClient(View component, Context context) {
        this.component = component;
    }

    public AppWebViewClient(View component, YYNavActivity context) {
        this.component = component;
        this.activity = context;
    }

    public AppWebViewClient(YYNavActivity activity) {
        this.activity = activity;

    }

    public AppWebViewClient(YYBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (url.indexOf(".jpg") > 0 || url.indexOf(".png") > 0) {
            view.setVisibility(View.VISIBLE);
            if (fragment != null) {
                ((onChangeState) fragment).changeState(ok);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // result is assigned only in the last two branches; each exact match and scheme branch
        // returns true directly.
        boolean result;
        Uri uri;
        String scheme;
        // If parsing the URL throws, the exception is handed to YYExceptionHandler and the link is
        // consumed with true, so the WebView does not try to load it.
        try {
            YYLog.e("================shouldOverrideUrlLoading======================="
                    + url);
            uri = Uri.parse(url);
            scheme = uri.getScheme();
        } catch (Exception e) {
            YYExceptionHandler.handle(e);
            return true;
        }
        if (activity != null || fragment != null) {
            if ("elleto://login?".equals(url)) {
                // With a fragment its activity is the launch context; otherwise activity is known
                // to be non-null from the guard above.
                if (fragment == null) {
                    NavigateUtils.startLoginActivity(activity);
                } else {
                    NavigateUtils.startLoginActivity(fragment.getActivity());
                }
                return true;
            }

            if ("elleto://myCoupons?".equals(url)) {
                if (fragment == null) {
                    activity.startActivity(new Intent(activity, UserDiscountMainActivity.class));
                } else {
                    fragment.getActivity().startActivity(new Intent(fragment
                            .getActivity(), UserDiscountMainActivity.class));
                }
                return true;
            }

            if ("elleto://orderDraw?".equals(url)) {
                // Builds the draw page URL from the mall host plus a fixed path, adds the user's
                // token, and opens the result in CommonWebViewActivity under a fixed title.
                YYURL orderDrawUrl = new YYURL(URLApi
                        .getMallHost()
                        + "/mAutozi/draw/index.mpi", null);
                orderDrawUrl.autoAddToken();
                YYLog.i("================= orderDrawUrl ======================\n"
                        + orderDrawUrl.joinActionAndParams());
                String strUrl = orderDrawUrl.joinActionAndParams();
                if (fragment == null) {
                    CommonWebViewActivity.start(activity, "订单抽奖", strUrl);
                } else {
                    CommonWebViewActivity.start(fragment
                            .getActivity(), "订单抽奖", strUrl);
                }

                return true;
            }

            if ("elleto://newRegister?".equals(url)) {
                if (fragment == null) {
                    Intent intent = new Intent(activity, UserLoginViewPageActivity.class);
                    // The same openType value of 1 is set on both paths, so the login screen gets
                    // the same extra whether it is opened from an activity or a fragment.
                    intent.putExtra("openType", 1);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), UserLoginViewPageActivity.class);
                    intent.putExtra("openType", 1);
                    fragment.startActivity(intent);
                }
                return true;
            }
            // 准入跳转
            if ("elleto://goJYJ?".equals(url)) {
                // Only an activity host opens the login screen; with a fragment the link is
                // consumed without any navigation.
                if (fragment == null) {
                    Intent intent = new Intent(activity, UserLoginViewPageActivity.class);
                    intent.putExtra("openType", 1);
                    activity.startActivity(intent);
                }
                return true;
            }
            // 故障码
            if ("elleto://breakdown?".equals(url)) {
                // breakdown and carModel both switch MainActivity to tab 1 and differ only in the
                // mainStart value, 0 or 10, written into the activity's intent before
                // setSelectedTab runs.
                if (fragment != null) {
                    if (fragment.getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        mainActivity.getIntent().putExtra("mainStart", 0);
                        mainActivity.setSelectedTab(1);
                    }
                }
                return true;
            }
            // 车型数据
            if ("elleto://carModel?".equals(url)) {
                if (fragment != null) {
                    if (fragment.getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        mainActivity.getIntent().putExtra("mainStart", 10);
                        mainActivity.setSelectedTab(1);
                    }
                }
                return true;
            }
            // 搜索
            if ("elleto://goSearchCar?".equals(url)) {
                // Only a MainCustomViewActivity host opens the search screen; any other host
                // consumes the link without effect.
                if (fragment == null) {
                    if (activity instanceof MainCustomViewActivity) {
                        MainCustomViewActivity mainActivity = (MainCustomViewActivity) activity;
                        Intent intent = new Intent(mainActivity, MainSingleSearchActivity.class);
                        intent.putExtra("mainStart", 2);
                        mainActivity.startActivity(intent);
                    }
                }
                return true;
            }
        }
        // Any other elleto link goes to the listener registered for its host. An unknown host
        // shows an upgrade prompt and is still consumed.
        if (ELLETO_SCHEME.equalsIgnoreCase(scheme)) {
            String host = uri.getHost();
            OnElletoUrlClickListener onElletoUrlClickListener = paramsMap.get(host);
            if (onElletoUrlClickListener == null) {
                new ToastUtils().showToast(YYApplication.getAppContext(), "使用此功能请升级到最新版本");
                return true;
            }
            String[] keys = onElletoUrlClickListener.getKeys();
            if (keys != null && keys.length > 0) {
                Map<String, String> params = new HashMap<String, String>();
                for (String key : keys) {
                    String v = uri.getQueryParameter(key);
                    params.put(key, v);
                }
                onElletoUrlClickListener.onUrlClick(host, params);
            } else {
                // Listeners with null or empty keys are still called, but with a null map rather
                // than an empty one.
                onElletoUrlClickListener.onUrlClick(host, null);
            }
            return true;
        } else if (JYJAUTOZI_SCHEME.equalsIgnoreCase(scheme)) {
            String host = uri.getHost();
            OnElletoUrlClickListener onElletoUrlClickListener = paramsMap.get(host);
            if (onElletoUrlClickListener == null) {
                return true;
            }
            String[] keys = onElletoUrlClickListener.getKeys();
            if (keys != null && keys.length > 0) {
                Map<String, String> params = new HashMap<String, String>();
                for (String key : keys) {
                    String v = uri.getQueryParameter(key);
                    params.put(key, v);
                }
                onElletoUrlClickListener.onUrlClick(host, params);
            }
            return true;
        } else if (url.contains("login")) {
            result = true;
            //重新加载本H5页面
            try {
                if (view.getContext() instanceof WebViewOperate) {
                    ((WebViewOperate) view.getContext()).reload();
                }
            } catch (Exception e) {
            }
        } else {
            // Every other link, e.g. an ordinary http page, gets WebViewClient's default decision.
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // JavaScript is switched on only after a page finishes, so the first page loads with
        // whatever setting the WebView had before.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        view.setVisibility(View.VISIBLE);
        if (fragment != null) {
            ((onChangeState) fragment).changeState(ok);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Alpha is reset to 1 so the component is fully opaque even if it was changed earlier; the
        // WebView itself stays GONE until a finish or image load shows it.
        if (component != null) {
            component.setVisibility(View.VISIBLE);
            component.setAlpha(1);
        }
        view.setVisibility(View.GONE);
        if (fragment != null) {
            ((onChangeState) fragment).changeState(load);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of sub-resources such as a single image are ignored; only a main-frame failure
        // hides the page and reports error.
        if (!request.isForMainFrame()) {
            return;
        }
        view.setVisibility(View.GONE);
        if (fragment != null) {
            ((onChangeState) fragment).changeState(AppWebViewClient.error);
        }
    }

    /**
     * Callback from the page events to the hosting fragment, receiving one of error, load or ok.
     */
    public interface onChangeState {
        void changeState(int state);
    }

    /**
     * getHost supplies the registry key, getKeys names the query parameters to extract, and
     * onUrlClick receives the host and the extracted values.
     */
    public interface OnElletoUrlClickListener {

        public String getHost();

        public String[] getKeys();

        public void onUrlClick(String host, Map<String, String> params);
    }

    public void addOnElletoUrlClickListener(OnElletoUrlClickListener onElletoUrlClickListener) {
        // The key is read once, at registration, and a later listener with the same host replaces
        // the earlier one.
        paramsMap.put(onElletoUrlClickListener.getHost(), onElletoUrlClickListener);
    }
}
