/*
 * Loads one set of warehouses from the server and treats one of them as the current selection,
 * with the rest listed in the adapter. getWareHouse replaces mListBeans with the response and
 * selects the first entry through setWareHouseData. That method broadcasts the choice and rebuilds
 * the adapter from mListBeans. setShowDot and getWareHouseCount read the same list and adapter, so
 * their results depend on a finished load.
 */
package com.elleto.autozibusiness.module.workspc.depot.viewmodel;

import android.databinding.ObservableField;

import base.lib.util.ActivityManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.workspc.depot.adapter.WareHouseAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.WareHouseBean;

import java.util.ArrayList;

public class InVm extends BaseViewModel {

    /**
     * Bound as the back action; it finishes whatever activity ActivityManager reports as current.
     */
    public ReplyCommand leftCommon = new ReplyCommand(InVm::finishActivity);

    public ObservableField<String> wareHouse = new ObservableField<>("收货管理");

    public ObservableField<Boolean> showDot = new ObservableField<>(false);

    /**
     * The latest server list, replaced on each load; the adapter holds its entries other than the
     * selected one.
     */
    private ArrayList<WareHouseBean.ListBean> mListBeans = new ArrayList<>();

    private WareHouseAdapter mAdapter = new WareHouseAdapter();

    public InVm(RequestApi requestApi) {
        super(requestApi);
    }

    static void finishActivity() {
        ActivityManager.getActivity().finish();
    }

    public WareHouseAdapter getAdapter() {
        return mAdapter;
    }

    public void getWareHouse() {
        mRequestApi.getGgcWareHouse(HttpParams.getGgcWareHouse("10"))
                .compose(RetrofitService.applySchedulers())
                .map(new RetrofitService.HttpResultFunc<WareHouseBean>())
                .subscribe(new ProgressSubscriber<WareHouseBean>() {
                    @Override
                    public void onNext(WareHouseBean wareHouseBean) {
                        mListBeans.clear();
                        mListBeans.addAll(wareHouseBean.list);
                        // An empty result selects nothing, so the adapter keeps the rows it had
                        // before.
                        if (wareHouseBean.list.size() > 0) {
                            setWareHouseData(wareHouseBean.list.get(0));
                        }
                    }
                });
    }

    /**
     * Shows the dot when any warehouse other than the given one has status "Y". With A (status N)
     * and B (status Y), passing A sets true and passing B sets false.
     */
    public void setShowDot(WareHouseBean.ListBean wareHouse) {
        for (WareHouseBean.ListBean bean : mListBeans) {
            if (!bean.wareHouseId.equals(wareHouse.wareHouseId)) {
                if ("Y".equals(bean.status)) {
                    showDot.set(true);
                    return;
                }
            }
        }
        showDot.set(false);
    }


    /**
     * The selection is sent on the "wareHouse" token before the list is rebuilt. Entries are
     * compared by id, so the chosen warehouse is left out of the adapter.
     */
    public void setWareHouseData(WareHouseBean.ListBean wareHouse) {
        Messenger.getDefault().send(wareHouse, "wareHouse");
        mAdapter.getData().clear();
        for (WareHouseBean.ListBean bean : mListBeans) {
            if (!bean.wareHouseId.equals(wareHouse.wareHouseId)) {
                mAdapter.addData(bean);
            }
        }
    }


    public int getWareHouseCount() {
        if (mAdapter != null) {
            return mAdapter.getData().size();
        }
        return 0;
    }
}
