package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.support.v4.app.Fragment;

/**
 * View model of the 车型 page of the goods filter; the page shows no data of its own.
 */
public class CarModelViewModel {

    private Fragment mFragment;

    public CarModelViewModel(Fragment fragment) {
        mFragment = fragment;
    }
}
