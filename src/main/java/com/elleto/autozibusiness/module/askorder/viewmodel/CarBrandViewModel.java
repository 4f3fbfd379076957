package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.support.v4.app.Fragment;

/**
 * View model of the 车辆品牌 page of the goods filter; the page shows no data of its own.
 */
public class CarBrandViewModel {

    private Fragment mFragment;

    public CarBrandViewModel(Fragment fragment) {
        mFragment = fragment;
    }
}
