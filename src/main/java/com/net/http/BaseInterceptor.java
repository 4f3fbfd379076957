/*
 * OkHttp interceptor that adds signing and identity query parameters to each outgoing request URL.
 * It hashes the current time and the user token from YYUser with Utils.md5, then rebuilds the
 * request with the extended URL.
 */
package com.net.http;

import com.utils.Utils;
import com.yy.common.util.YYUser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The same millisecond string is sent and hashed, so the receiver can recompute
        // timeCheckValue.
        String time = System.currentTimeMillis() + "";
        String timeCheckValue = Utils.md5(time + "TIME_CHECK_SALT_PLACEHOLDER");

        String token = YYUser.getInstance().getUserToken();
        String tokenCheckValue = Utils.md5(token + "TOKEN_CHECK_SALT_PLACEHOLDER");

        //全部分装
        Request originalRequest = chain.request();
        // addQueryParameter appends rather than replaces, so a URL already carrying these names
        // gets duplicates.
        HttpUrl url = originalRequest.url().newBuilder()
                .addQueryParameter("time", time)
                .addQueryParameter("timeCheckValue", timeCheckValue)
                .addQueryParameter("token", token)
                .addQueryParameter("tokenCheckValue", tokenCheckValue)
                .addQueryParameter("sourceType", "2")
                .addQueryParameter("projectId", "1026")
                .addQueryParameter("appFlag", "cpf")
                .addQueryParameter("isVip", YYUser.getInstance().getIsVip())
                .build();
        // newBuilder keeps the original method, headers and body and swaps only the URL.
        Request request = originalRequest.newBuilder().url(url).build();
        return chain.proceed(request);
    }
}
