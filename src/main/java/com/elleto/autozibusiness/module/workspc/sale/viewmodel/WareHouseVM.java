package com.elleto.autozibusiness.module.workspc.sale.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.base.BaseViewModel;

/**
 * View model of the warehouse drawer; the drawer's list comes from its host, so it loads nothing.
 */
public class WareHouseVM extends BaseViewModel {

    public WareHouseVM(RequestApi requestApi) {
        super(requestApi);
    }
}
