package com.elleto.autozibusiness.module.workspc.sale.viewmodel;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.base.BaseViewModel;

/**
 * View model of the orders-to-review screen; each page loads its own list.
 */
public class SaleOrdersVM extends BaseViewModel {

    public SaleOrdersVM(RequestApi requestApi) {
        super(requestApi);
    }
}
