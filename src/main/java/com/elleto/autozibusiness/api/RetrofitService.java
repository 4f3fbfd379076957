package com.elleto.autozibusiness.api;

import base.lib.constants.HttpConsts;

import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.base.IBaseView;
import com.net.http.BaseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The business server's Retrofit. The base URL is the server setting (HttpConsts.getServer()),
 * read when the client is first used and again when the host chooser changed it. Requests carry the user's token through the mall's
 * BaseInterceptor.
 */
public class RetrofitService {

    private static final int DEFAULT_TIMEOUT = 10;
    private static Retrofit sRetrofit;

    public static synchronized Retrofit provideRetrofit() {
        String server = HttpConsts.getServer();
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(server)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BaseInterceptor())
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(server)
                    .build();
        }
        return sRetrofit;
    }

    public static RequestApi provideShopRetrofit() {
        return provideRetrofit().create(RequestApi.class);
    }

    /**
     * Request on the IO scheduler, result on the main thread. Raw, as callers compose it onto
     * replies and data alike.
     */
    @SuppressWarnings("rawtypes")
    public static <T> Observable.Transformer applySchedulers() {
        return (Observable.Transformer<Object, Object>) observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** As applySchedulers, and the request is dropped when the screen goes away. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Observable.Transformer applySchedulers2(IBaseView view) {
        return (Observable.Transformer<Object, Object>) observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLife());
    }

    /** The data of a successful reply; a failed status reaches onError as an ApiException. */
    public static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            if (!httpResult.getStatus().isSuccess()) {
                throw new ApiException(httpResult.getStatus().getCode(), httpResult.getStatus().getMsg());
            }
            return httpResult.getData();
        }
    }
}
