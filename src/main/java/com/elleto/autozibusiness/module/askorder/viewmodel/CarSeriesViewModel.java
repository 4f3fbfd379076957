package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.support.v4.app.Fragment;

/**
 * View model of the 车系 page of the goods filter; the page shows no data of its own.
 */
public class CarSeriesViewModel {

    private Fragment mFragment;

    public CarSeriesViewModel(Fragment fragment) {
        mFragment = fragment;
    }
}
