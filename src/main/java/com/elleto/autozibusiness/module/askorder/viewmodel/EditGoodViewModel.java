package com.elleto.autozibusiness.module.askorder.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;

/**
 * View model of the goods edit screen; the list lives in EditGoodFragment's EditGoodVM.
 */
public class EditGoodViewModel {

    private RequestApi mRequestApi;

    public EditGoodViewModel(RequestApi requestApi) {
        mRequestApi = requestApi;
    }
}
