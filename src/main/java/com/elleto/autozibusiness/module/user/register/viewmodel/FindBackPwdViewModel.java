package com.elleto.autozibusiness.module.user.register.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;

/** View model of password recovery. The first commit only constructs it. */
public class FindBackPwdViewModel {

    private final RequestApi mRequestApi;

    public FindBackPwdViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }
}
