package com.elleto.autozibusiness.module.home.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.base.BaseViewModel;

/** View model of the business MainActivity. The first commit only constructs it. */
public class MainViewModel extends BaseViewModel {

    public MainViewModel(RequestApi requestApi) {
        super(requestApi);
    }
}
