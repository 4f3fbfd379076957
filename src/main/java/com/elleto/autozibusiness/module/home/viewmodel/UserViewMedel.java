package com.elleto.autozibusiness.module.home.viewmodel;

import android.support.v4.app.Fragment;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.base.BaseViewModel;

/** View model of the business UserFragment. The first commit only constructs it. */
public class UserViewMedel extends BaseViewModel {

    public UserViewMedel(Fragment fragment, RequestApi requestApi) {
        super(requestApi);
    }
}
