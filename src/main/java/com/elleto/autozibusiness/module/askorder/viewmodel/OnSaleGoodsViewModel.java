package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.elleto.autozibusiness.api.RequestApi;

/**
 * View model of the goods-on-sale picker; the screen shows no data of its own.
 */
public class OnSaleGoodsViewModel {

    private RequestApi mRequestApi;
    private FragmentActivity mActivity;

    public OnSaleGoodsViewModel(RequestApi requestApi, FragmentActivity activity) {
        mRequestApi = requestApi;
        mActivity = activity;
    }
}
