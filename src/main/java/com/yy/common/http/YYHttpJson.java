package com.yy.common.http;

import android.content.Context;

import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;

/**
 * Sends a YYURL (with the login check values added) and reports to a listener under the caller's
 * tag: start, the parsed reply (whatever its status) or a failure message, then finished.
 */
public class YYHttpJson {

    /** What a screen implements to hear about its requests. */
    public interface ResponseListener {
        void responseJsonStart(int tag);

        void responseJsonSuccess(YYResponse response, int tag);

        void responseJsonFail(String msg, int tag);

        void responseJsonFinished(int tag);
    }

    private final Context context;
    private final ResponseListener listener;

    public YYHttpJson(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void sendGET(YYURL url, int tag) {
        url.autoAddToken();
        AsyncHttpHelper.get(context, new RequestInfo(url.action, url.params), handler(tag));
    }

    public void sendPOST(YYURL url, int tag) {
        url.autoAddToken();
        AsyncHttpHelper.post(context, new RequestInfo(url.action, url.params), handler(tag));
    }

    private ApiHandler handler(final int tag) {
        return new ApiHandler(context) {
            @Override
            public void onStart() {
                listener.responseJsonStart(tag);
            }

            @Override
            public void onSuccess(YYResponse response) {
                listener.responseJsonSuccess(response, tag);
            }

            @Override
            public void onFailure(String msg) {
                listener.responseJsonFail(msg, tag);
            }

            @Override
            public void onFinish() {
                listener.responseJsonFinished(tag);
            }
        };
    }
}
