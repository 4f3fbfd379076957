package com.elleto.autozibusiness.module.user.safety.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;

/** View model of account safety. The first commit only constructs it. */
public class SafetyViewModel {

    private final RequestApi mRequestApi;

    public SafetyViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }
}
