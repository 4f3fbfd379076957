package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.support.v4.app.Fragment;

import com.elleto.autozibusiness.api.RequestApi;

/**
 * View model of the brand page of the goods filter; the page shows no data of its own.
 */
public class BrandViewModel {

    private RequestApi mRequestApi;
    private Fragment mFragment;

    public BrandViewModel(RequestApi requestApi, Fragment fragment) {
        mRequestApi = requestApi;
        mFragment = fragment;
    }
}
