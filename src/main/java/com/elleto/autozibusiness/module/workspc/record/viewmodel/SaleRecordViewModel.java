package com.elleto.autozibusiness.module.workspc.record.viewmodel;

import base.lib.util.ActivityManager;

import com.elleto.autozibusiness.api.RequestApi;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * View model of the sale record screen (营销记录-交易单据). The pages load their own lists; the screen
 * binds only the back button.
 */
public class SaleRecordViewModel {

    private RequestApi mRequestApi;

    public ReplyCommand leftCommon = new ReplyCommand(SaleRecordViewModel::finishActivity);

    public SaleRecordViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }

    static void finishActivity() {
        ActivityManager.getActivity().finish();
    }
}
