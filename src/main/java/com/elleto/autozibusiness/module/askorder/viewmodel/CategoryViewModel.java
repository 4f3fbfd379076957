package com.elleto.autozibusiness.module.askorder.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;

/**
 * View model of the category page of the goods filter; the page shows no data of its own.
 */
public class CategoryViewModel {

    private RequestApi mRequestApi;

    public CategoryViewModel(RequestApi requestApi) {
        mRequestApi = requestApi;
    }
}
