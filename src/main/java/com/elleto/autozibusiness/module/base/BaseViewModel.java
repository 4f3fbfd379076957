package com.elleto.autozibusiness.module.base;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.rxbus.RxBus;

/** Base of the view models: the business server's API and the app's event bus. */
public class BaseViewModel {

    protected RequestApi mRequestApi;
    protected RxBus mRxBus;

    public BaseViewModel() {
    }

    public BaseViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }

    public BaseViewModel(RxBus rxBus, RequestApi requestApi) {
        this.mRxBus = rxBus;
        this.mRequestApi = requestApi;
    }
}
