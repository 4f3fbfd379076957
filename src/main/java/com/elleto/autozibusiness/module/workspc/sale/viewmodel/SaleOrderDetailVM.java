/*
 * Loads one order header with its order lines into a two-type list adapter and sends the user's
 * confirm or refuse choice for selected lines back to the server. getData fills the adapter with
 * one header item (type 1) and one item per order line (type 2), and resolves each item's
 * warehouse from its stock list. The UI calls confirm or refuse with the chosen lines; this stores
 * the list and opens a dialog, and the dialog's listener builds a JSON array and posts it. After a
 * successful post the screen either closes or calls getData again with the stored header id and
 * orderType.
 */
package com.elleto.autozibusiness.module.workspc.sale.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import base.lib.util.ActivityManager;
import base.lib.util.ToastUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.adapter.SaleOrderDetailAdapter;
import com.elleto.autozibusiness.module.workspc.sale.dialog.CheckPassDialog;
import com.elleto.autozibusiness.module.workspc.sale.dialog.CheckRefuseDialog;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * View-model shared by the order-detail screen; the selection, warehouse and order-type state all
 * live in the adapter's items and the fields below.
 */
public class SaleOrderDetailVM {

    /**
     * One flag per order line, in the same order as the lines; index i matches adapter position i
     * + 1 because the header sits at position 0. getData rebuilds it with every flag true.
     */
    public List<Boolean> allOrderState = new ArrayList<>();

    final CheckPassDialog mAgreeDialog;

    final CheckRefuseDialog mRefuseDialog;

    RequestApi mRequestApi;

    /**
     * Set by refuse() just before the refuse dialog opens; the dialog listener reads it when the
     * user submits.
     */
    List<SecondOrderBean.OrderListBean> refuseList;

    /**
     * Set by confirm() just before the confirm dialog opens; the dialog listener reads it when the
     * user submits.
     */
    List<SecondOrderBean.OrderListBean> confirmList;

    private SaleOrderDetailAdapter mAdapter;

    /**
     * Kept by getData so a reload after a confirm or refuse can ask for the same header again.
     */
    String orderHeaderId;

    /**
     * Both dialogs are bound to whichever activity ActivityManager reports at construction time,
     * so build this object while the screen's activity is the current one.
     */
    public SaleOrderDetailVM(RequestApi requestApi) {
        this.mRequestApi = requestApi;

        mAdapter = new SaleOrderDetailAdapter();


        mAgreeDialog = new CheckPassDialog(ActivityManager.getActivity(), new CheckPassDialog.CheckPassDialogListener() {
            @Override
            public void close() {
                mAgreeDialog.dismiss();
            }

            @Override
            public void checkPass() {
                // The dialog closes before the request is built, so a validation toast below
                // appears with the dialog already gone.
                mAgreeDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray();
                    // An empty selection only shows a toast; nothing is sent.
                    if (confirmList.size() != 0) {
                        for (SecondOrderBean.OrderListBean orderListBean : confirmList) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("orderId", orderListBean.orderId);
                            jsonObject.put("wareHouseId", orderListBean.warehouseId);
                            // The server receives the quantity as a string, e.g. operateCount 3
                            // becomes "3".
                            jsonObject.put("confirmQuantity", "" + orderListBean.operateCount);
                            // Checked per line after its fields are written: one line with no
                            // warehouse id stops the whole submission and the array built so far
                            // is dropped. getData writes "-1" for lines without stock, which is
                            // not empty and passes this check.
                            if (TextUtils.isEmpty(orderListBean.warehouseId)) {
                                ToastUtils.showToast("请选择可用仓库！");
                                return;
                            }
                            jsonArray.put(jsonObject);
                        }
                        // orderType picks the endpoint; both calls build their parameters with the
                        // same HttpParams builder and the "confirm" action.
                        if ("10".equals(orderType)) {
                            // The filter accepts every result, so nothing is dropped; it only
                            // holds each result for two seconds before the subscriber sees it.
                            mRequestApi.b2rOrderConfirms(HttpParams.b2rOrderConfirms(jsonArray.toString(), "confirm")).filter(new Func1<HttpResult, Boolean>() {
                                @Override
                                public Boolean call(HttpResult result) {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            }).compose(RetrofitService.applySchedulers()).subscribe(new ProgressSubscriber<HttpResult>() {
                                @Override
                                public void onNext(HttpResult result) {
                                    Log.d("SaleOrderDetailVM", result.toString());
                                    if (result.getStatus().isSuccess()) {
                                        ToastUtils.showToast("操作成功！");
                                        // mSecondOrderBean is the data from the last load. If it
                                        // held a single line, that line was the last one under
                                        // review, so the activity closes instead of reloading.
                                        if (mSecondOrderBean.list.get(0).orderList.size() == 1) {//只剩一个订单在审核过程中
                                            ActivityManager.getActivity().finish();
                                        } else {
                                            getData(orderHeaderId, orderType);
                                        }
                                    } else {
                                        ToastUtils.showToast(result.getStatus().getMsg());
                                    }
                                }
                            });
                        } else {
                            // Same request and result handling as above, sent to the return-order
                            // endpoint when orderType is not "10".
                            mRequestApi.b2rReturnOrderConfirm(HttpParams.b2rOrderConfirms(jsonArray.toString(), "confirm")).filter(new Func1<HttpResult, Boolean>() {
                                @Override
                                public Boolean call(HttpResult result) {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            }).compose(RetrofitService.applySchedulers()).subscribe(new ProgressSubscriber<HttpResult>() {
                                @Override
                                public void onNext(HttpResult result) {
                                    Log.d("SaleOrderDetailVM", result.toString());
                                    if (result.getStatus().isSuccess()) {
                                        ToastUtils.showToast("操作成功！");
                                        if (mSecondOrderBean.list.get(0).orderList.size() == 1) {//只剩一个订单在审核过程中
                                            ActivityManager.getActivity().finish();
                                        } else {
                                            getData(orderHeaderId, orderType);
                                        }
                                    } else {
                                        ToastUtils.showToast(result.getStatus().getMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtils.showToast("请选择操作的订单！");
                    }
                } catch (Exception e) {
                }
            }

        });

        // The refuse flow mirrors the confirm flow, but each entry carries only the order id and
        // the typed reason, and it has no warehouse or empty-list check.
        mRefuseDialog = new CheckRefuseDialog(ActivityManager.getActivity(), new CheckRefuseDialog.CheckPassDialogListener() {
            @Override
            public void close() {
                mRefuseDialog.dismiss();
            }

            @Override
            public void checkRefuse(String reason) {
                mRefuseDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (SecondOrderBean.OrderListBean orderListBean : refuseList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId", orderListBean.orderId);
                        jsonObject.put("cancelRemark", reason);
                        jsonArray.put(jsonObject);
                    }
                    if ("10".equals(orderType)) {
                        // The action is "cancel" here. Endpoint choice, the two-second hold and
                        // the close-or-reload rule match the confirm path.
                        mRequestApi.b2rOrderConfirms(HttpParams.b2rOrderConfirms(jsonArray.toString(), "cancel")).filter(new Func1<HttpResult, Boolean>() {
                            @Override
                            public Boolean call(HttpResult result) {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        }).compose(RetrofitService.applySchedulers()).subscribe(new ProgressSubscriber<HttpResult>() {
                            @Override
                            public void onNext(HttpResult result) {
                                Log.d("SaleOrderDetailVM", result.toString());
                                if (result.getStatus().isSuccess()) {
                                    ToastUtils.showToast("操作成功！");
                                    if (mSecondOrderBean.list.get(0).orderList.size() == 1) {//只剩一个订单在审核过程中
                                        ActivityManager.getActivity().finish();
                                    } else {
                                        getData(orderHeaderId, orderType);
                                    }
                                } else {
                                    ToastUtils.showToast(result.getStatus().getMsg());
                                }
                            }
                        });
                    } else {
                        mRequestApi.b2rReturnOrderConfirm(HttpParams.b2rOrderConfirms(jsonArray.toString(), "cancel")).filter(new Func1<HttpResult, Boolean>() {
                            @Override
                            public Boolean call(HttpResult result) {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        }).compose(RetrofitService.applySchedulers()).subscribe(new ProgressSubscriber<HttpResult>() {
                            @Override
                            public void onNext(HttpResult result) {
                                Log.d("SaleOrderDetailVM", result.toString());
                                if (result.getStatus().isSuccess()) {
                                    ToastUtils.showToast("操作成功！");
                                    if (mSecondOrderBean.list.get(0).orderList.size() == 1) {//只剩一个订单在审核过程中
                                        ActivityManager.getActivity().finish();
                                    } else {
                                        getData(orderHeaderId, orderType);
                                    }
                                } else {
                                    ToastUtils.showToast(result.getStatus().getMsg());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

        });
        // Both dialogs are sized to 70% of the width scale that widthScale uses.
        mAgreeDialog.widthScale(0.7f);
        mRefuseDialog.widthScale(0.7f);
    }

    /**
     * Read by the dialog listeners when they choose an endpoint and reload. setOrderType changes
     * it; the orderType argument of getData does not.
     */
    String orderType = "10";

    public ReplyCommand openWareHouseCommand = new ReplyCommand<>(() -> {
    });


    public SaleOrderDetailAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Runs as one progress subscription. On success it resets the row state and the adapter, then
     * either leaves the screen or rebuilds the header item and one item per order line.
     */
    public void getData(String orderHeaderId, String orderType) {
        this.orderHeaderId = orderHeaderId;
        // The orderType argument only chooses the code sent with the header id: "110" for "10",
        // and "210" for any other value, including null.
        mRequestApi.orderHeaderView(HttpParams.orderHeaderView(orderHeaderId, "10".equals(orderType) ? "110" : "210")).compose(RetrofitService.applySchedulers()).map(new RetrofitService.HttpResultFunc<>())
                .subscribe(new ProgressSubscriber<SecondOrderBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(SecondOrderBean secondOrderBean) {
                        Log.d("Thread onNext", Thread.currentThread().getName());
                        // Cleared first so a reload after confirm or refuse replaces the rows
                        // instead of adding to them.
                        allOrderState.clear();
                        mAdapter.getData().clear();
                        // An empty list means no orders are left under this header; the caller
                        // gets RESULT_OK with flag "back" and the screen closes.
                        if (secondOrderBean.list.size() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("flag", "back");
                            ActivityManager.getActivity().setResult(Activity.RESULT_OK, intent);
                            ActivityManager.getActivity().finish();
                        } else {
                            mSecondOrderBean = secondOrderBean;
                            SecondOrderBean.ListBean listBean = secondOrderBean.list.get(0);
                            // Header warehouse: if none is set, the first stock entry is used, or
                            // "-1" when there is no stock. Otherwise defaultWarehouse is looked up
                            // as a warehouse id; on a match the name and id replace it, and
                            // without a match the raw value is kept as the id.
                            if (TextUtils.isEmpty(listBean.defaultWarehouse)) {
                                if (listBean.stockList.size() > 0) {
                                    listBean.defaultWarehouse = listBean.stockList.get(0).wareHouseName;
                                    listBean.warehouseId = listBean.stockList.get(0).wareHouseId;
                                } else {
                                    listBean.warehouseId = "-1";
                                }
                            } else {
                                SecondOrderBean.GgcStockBean item = getWareHouse(listBean.defaultWarehouse, listBean.stockList);
                                if (item != null) {
                                    listBean.defaultWarehouse = item.wareHouseName;
                                    listBean.warehouseId = item.wareHouseId;
                                } else {
                                    listBean.warehouseId = listBean.defaultWarehouse;
                                }
                            }
                            mAdapter.addData(new MultipleItem(1, listBean));
                            for (SecondOrderBean.OrderListBean orderListBean : secondOrderBean.list.get(0).orderList) {
                                // Each line starts at its full ordered quantity and is selected. A
                                // non-numeric orderingQuantity makes Integer.valueOf throw
                                // NumberFormatException.
                                orderListBean.operateCount = Integer.valueOf(orderListBean.orderingQuantity);
                                orderListBean.isChecked = true;
                                orderListBean.proOrderType = secondOrderBean.list.get(0).proOrderType;
                                // "0" is treated like an empty default. The label uses the form
                                // available/name, e.g. stock "5" in warehouse "A" gives "5/A".
                                // When a default id is not found, that id is kept and the
                                // available stock becomes "0".
                                if (!TextUtils.isEmpty(orderListBean.defaultWarehouse) && !orderListBean.defaultWarehouse.equals("0")) {
                                    SecondOrderBean.GgcStockBean item1 = getWareHouse(orderListBean.defaultWarehouse, orderListBean.stockList);
                                    if (item1 != null) {
                                        orderListBean.defaultWarehouse = item1.availableStock + "/" + item1.wareHouseName;
                                        orderListBean.warehouseId = item1.wareHouseId;
                                        orderListBean.availableStock = item1.availableStock;
                                    } else {
                                        orderListBean.warehouseId = orderListBean.defaultWarehouse;
                                        orderListBean.availableStock = "0";
                                    }
                                } else {
                                    if (orderListBean.stockList.size() > 0) {
                                        orderListBean.defaultWarehouse = orderListBean.stockList.get(0).availableStock + "/" + orderListBean.stockList.get(0).wareHouseName;
                                        orderListBean.warehouseId = orderListBean.stockList.get(0).wareHouseId;
                                        orderListBean.availableStock = orderListBean.stockList.get(0).availableStock;
                                    } else {
                                        orderListBean.warehouseId = "-1";
                                    }

                                }


                                // Line items follow the header, so adapter position 0 is always
                                // the header after a non-empty load; setWareHouse relies on this.
                                mAdapter.addData(new MultipleItem(2, orderListBean));
                                allOrderState.add(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            // With a single line it cannot be deselected. The "complete" token
                            // receives "hide" in that case and "show" otherwise.
                            if (secondOrderBean.list.get(0).orderList.size() == 1) {
                                secondOrderBean.list.get(0).orderList.get(0).selectAble = false;

                                Messenger.getDefault().send("hide", "complete");

                            } else {
                                Messenger.getDefault().send("show", "complete");
                            }
                        }
                    }
                });
    }

    /**
     * Stays null until the first non-empty load succeeds. After that it always holds the latest
     * loaded data.
     */
    SecondOrderBean mSecondOrderBean;

    public SecondOrderBean getSecondOrderBean() {
        return mSecondOrderBean;
    }

    /**
     * Only stores the lines and opens the dialog; the request goes out from the dialog's
     * checkRefuse callback.
     */
    public void refuse(List<SecondOrderBean.OrderListBean> list) throws JSONException {
        this.refuseList = list;
        mRefuseDialog.show();
    }

    /**
     * Only stores the lines and opens the dialog; the request goes out from the dialog's checkPass
     * callback.
     */
    public void confirm(List<SecondOrderBean.OrderListBean> list) throws JSONException {
        this.confirmList = list;
        mAgreeDialog.show();
    }

    /**
     * Applies a header-level warehouse choice. The header takes it directly, and each line takes
     * its own stock entry with the same id. If no entry matches, the line falls back to its first
     * entry. Example: choosing id "W2" for a line with stock [W1, W3] gives the W1 entry. A line
     * with an empty stock list is left unchanged. This must run after a non-empty load, because it
     * casts adapter item 0 to the header.
     */
    public void setWareHouse(SecondOrderBean.GgcStockBean ggcStockBean) {
        MultipleItem entityHead = (MultipleItem) (mAdapter.getData().get(0));
        SecondOrderBean.ListBean listBean = (SecondOrderBean.ListBean) entityHead.getData();
        listBean.defaultWarehouse = ggcStockBean.wareHouseName;
        listBean.warehouseId = ggcStockBean.wareHouseId;
        listBean.availableStock = ggcStockBean.availableStock;
        for (MultipleItem entity : mAdapter.getData()) {
            if (entity.getItemType() == 2) {
                SecondOrderBean.OrderListBean orderListBean = (SecondOrderBean.OrderListBean) entity.getData();
                for (int i = 0; i < orderListBean.stockList.size(); i++) {
                    SecondOrderBean.GgcStockBean item = orderListBean.stockList.get(i);
                    if (TextUtils.equals(ggcStockBean.wareHouseId, item.wareHouseId)) {//跟二级订单单点二级订单相同
                        orderListBean.defaultWarehouse = item.availableStock + "/" + item.wareHouseName;
                        orderListBean.warehouseId = item.wareHouseId;
                        orderListBean.availableStock = item.availableStock;
                        break;
                    } else if (i == orderListBean.stockList.size() - 1 && !TextUtils.equals(ggcStockBean.wareHouseId, item.wareHouseId)) {//跟二级订单单点二级订单不相同
                        orderListBean.defaultWarehouse = orderListBean.stockList.get(0).availableStock + "/" + orderListBean.stockList.get(0).wareHouseName;
                        orderListBean.warehouseId = orderListBean.stockList.get(0).wareHouseId;
                        orderListBean.availableStock = orderListBean.stockList.get(0).availableStock;
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every line item as checked in the adapter data; allOrderState is not changed.
     */
    public void selectAll() {
        for (MultipleItem entity : mAdapter.getData()) {
            if (entity.getItemType() == 2) {
                SecondOrderBean.OrderListBean orderListBean = (SecondOrderBean.OrderListBean) entity.getData();
                orderListBean.isChecked = true;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets one line's warehouse and uses the same available/name label as getData.
     */
    public void setSingleWareHouse(SecondOrderBean.OrderListBean bean, SecondOrderBean.GgcStockBean ggcStockBean) {
        bean.defaultWarehouse = ggcStockBean.availableStock + "/" + ggcStockBean.wareHouseName;
        bean.warehouseId = ggcStockBean.wareHouseId;
        bean.availableStock = ggcStockBean.availableStock;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the flag for one line, indexed by line order (adapter position minus one). An index
     * outside the loaded lines throws IndexOutOfBoundsException.
     */
    public void changeState(int position) {
        allOrderState.set(position, !allOrderState.get(position));
        if (allOrderState.contains(false)) {
        }
    }

    /**
     * Marks every line item as unchecked in the adapter data; allOrderState is not changed.
     */
    public void clearAll() {
        for (MultipleItem entity : mAdapter.getData()) {
            if (entity.getItemType() == 2) {
                SecondOrderBean.OrderListBean orderListBean = (SecondOrderBean.OrderListBean) entity.getData();
                orderListBean.isChecked = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the type to the adapter and the confirm dialog, and later dialog submissions use it
     * to choose an endpoint.
     */
    public void setOrderType(String type) {
        orderType = type;
        mAdapter.setOrderType(orderType);
        mAgreeDialog.setOrderType(type);
    }

    public String getOrderHeaderId() {
        return orderHeaderId;
    }

    /**
     * Linear search on the warehouse id that returns the first match, or null when none matches or
     * the list is empty. Callers pass a defaultWarehouse value, which is compared as an id.
     */
    private SecondOrderBean.GgcStockBean getWareHouse(String wareHouseId, ArrayList<SecondOrderBean.GgcStockBean> stockList) {
        for (SecondOrderBean.GgcStockBean item : stockList) {
            if (item.wareHouseId.equals(wareHouseId)) {
                return item;
            }
        }
        return null;
    }
}
