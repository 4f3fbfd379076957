package com.yy.common.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.net.constants.MallHttpConsts;

/**
 * The one loopj client of the app. A request address without a scheme is a path on the mall
 * server (MallHttpConsts.getServer()).
 */
public class AsyncHttpHelper {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(10 * 1000);
    }

    public static String absoluteUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String server = MallHttpConsts.getServer();
        if (server.endsWith("/") && url.startsWith("/")) {
            url = url.substring(1);
        }
        return server + url;
    }

    public static void get(Context context, RequestInfo info, ResponseHandlerInterface handler) {
        client.get(context, absoluteUrl(info.url), new RequestParams(info.params), handler);
    }

    public static void post(Context context, RequestInfo info, ResponseHandlerInterface handler) {
        client.post(context, absoluteUrl(info.url), new RequestParams(info.params), handler);
    }

    /** Cancels the requests started with this context. */
    public static void cancelRequests(Context context) {
        client.cancelRequests(context, true);
    }
}
