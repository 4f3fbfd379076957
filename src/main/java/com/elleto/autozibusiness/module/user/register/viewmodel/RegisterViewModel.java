package com.elleto.autozibusiness.module.user.register.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;

/** View model of registration. The first commit only constructs it. */
public class RegisterViewModel {

    private final RequestApi mRequestApi;

    public RegisterViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }
}
