package com.elleto.autozibusiness.module.order.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import base.lib.util.ActivityManager;
import base.lib.util.AppFormatUtil;
import base.lib.util.ToastUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.model.OrderInfoBean;
import com.elleto.autozibusiness.module.workspc.depot.view.ConfirmDialog;
import com.elleto.autozibusiness.module.workspc.sale.dialog.CheckPassDialog;
import com.elleto.autozibusiness.module.workspc.sale.dialog.CheckRefuseDialog;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoViewModel {
    private RequestApi mRequestApi;
    public ObservableField<String> orderId = new ObservableField<>("");
    public ObservableField<String> buyUserName = new ObservableField<>("");
    public ObservableField<String> orderTime = new ObservableField<>("");
    public ObservableField<String> customer = new ObservableField<>("");
    public ObservableField<String> customerTel = new ObservableField<>("");
    public ObservableField<String> orderAddress = new ObservableField<>("");
    public ObservableField<String> unitPrice = new ObservableField<>("¥");
    public ObservableField<String> coupon = new ObservableField<>("¥");
    public ObservableField<String> totalMoney = new ObservableField<>("¥");
    public ObservableField<String> goodsName = new ObservableField<>("");
    public ObservableField<String> brandName = new ObservableField<>("");
    public ObservableField<String> categoryName = new ObservableField<>("");
    public ObservableField<String> orderingQuantity = new ObservableField<>("");
    public ObservableField<String> orderStatus = new ObservableField<>("");
    public ObservableField<String> orderStatusName = new ObservableField<>("");
    public ObservableField<String> stockInfo = new ObservableField<>("");
    public ObservableField<String> note = new ObservableField<>("");
    public ObservableField<String> discountAmount = new ObservableField<>("");
    public ObservableField<String> rightBtnText = new ObservableField<>("审核通过");
    public ObservableField<String> wareHouseId = new ObservableField<>("");
    public ObservableField<String> payStatusStr = new ObservableField<>("");
    public ObservableField<String> settleTypeStr = new ObservableField<>("");
    public ObservableField<Boolean>showVerify = new ObservableField<>(false);
    public ObservableField<Boolean> orderType = new ObservableField<>(false);
    public ObservableField<Boolean>stockVisible = new ObservableField<>(false);
    public ObservableField<Boolean>changeNum = new ObservableField<>(false);
    public ObservableField<Boolean>editNum = new ObservableField<>(false);
    public ObservableField<Boolean> noteVisible = new ObservableField<>(false);
    public ObservableField<Boolean> leftBtnVisible = new ObservableField<>(true);
    public ObservableField<Boolean> rightBtnVisible = new ObservableField<>(true);
    public ObservableField<Integer> number = new ObservableField<>(1);
    private OrderInfoBean m_bean;
    private String orderDirection;


    public OrderInfoViewModel(RequestApi requestApi){
        mRequestApi = requestApi;

        // The dialogs are built against whichever activity ActivityManager reports at construction
        // time.
        mAgreeDialog = new CheckPassDialog(ActivityManager.getActivity(), new CheckPassDialog.CheckPassDialogListener() {
            @Override
            public void close() {
                mAgreeDialog.dismiss();
            }

            @Override
            public void checkPass() {
                mAgreeDialog.dismiss();
                // orderType stays false until getData delivers a response. A confirm before that
                // goes to the return-order endpoint.
                orderConfirm(orderType.get(),"confirm","");
            }
        });

        mDialog = new ConfirmDialog(ActivityManager.getActivity());
        mDialog.setOnConfirmListener((company, code, money) -> {
            // An empty amount is accepted. A non-empty one must pass isNumberDecimal, and the
            // dialog stays open so it can be corrected.
            if (!TextUtils.isEmpty(money)&&!AppFormatUtil.isNumberDecimal(money)) {
                ToastUtils.showToast("请输入正确格式的金额");
                return;
            }

            // This compares against the exact payment-status text from the server. In that case no
            // request is sent and the dialog just closes.
            if (payStatusStr.get().equals("未支付")){
                ToastUtils.showToast("订单上未支付");
                mDialog.dismiss();
            }else {
                addMobileSalesOrder(orderId.get(), company, code, money);
                mDialog.dismiss();
            }
        });



        // The reason typed in the dialog is passed on as cancelRemark.
        mRefuseDialog = new CheckRefuseDialog(ActivityManager.getActivity(), new CheckRefuseDialog.CheckPassDialogListener() {
            @Override
            public void close() {
                mRefuseDialog.dismiss();
            }

            @Override
            public void checkRefuse(String reson) {
                mRefuseDialog.dismiss();
                orderConfirm(orderType.get(),"cancel",reson);
            }
        });

        // Both review dialogs share the same width scale.
        mAgreeDialog.widthScale(0.7f);
        mRefuseDialog.widthScale(0.7f);
    }


    public void getData(OrderBean.Order order, boolean isRecord,int num, String warehoustId, String proOrderType){
        mRequestApi.b2rOrderDetails( HttpParams.b2rOrderDetails(order.headId,order.orderId))
                .compose(RetrofitService.applySchedulers())
                .map(new RetrofitService.HttpResultFunc<>())
                .subscribe(new ProgressSubscriber<OrderInfoBean>() {
                    @Override
                    public void onNext(OrderInfoBean orderInfoBean) {
                        orderId.set(orderInfoBean.orderId);
                        buyUserName.set(orderInfoBean.buyUserName);
                        orderTime.set(orderInfoBean.orderTime);
                        customer.set(getCustomer(orderInfoBean));
                        customerTel.set(orderInfoBean.customerTel);
                        orderAddress.set(getOrderAdress(orderInfoBean));
                        unitPrice.set("¥ " + orderInfoBean.unitPrice);
                        coupon.set("¥ " + orderInfoBean.coupon);
                        totalMoney.set("¥ " + orderInfoBean.totalMoney);
                        goodsName.set(orderInfoBean.goodsInfo);
                        brandName.set(orderInfoBean.brandName);
                        orderingQuantity.set(orderInfoBean.orderingQuantity);
                        categoryName.set(orderInfoBean.productName);
                        orderStatus.set(orderInfoBean.orderStatus);
                        orderStatusName.set(orderInfoBean.orderStatusName);
                        discountAmount.set("¥ " + orderInfoBean.discountAmount);
                        note.set(orderInfoBean.note);
                        orderDirection = orderInfoBean.orderDirection;
                        orderType.set(isOrder(orderInfoBean.orderType));
                        // The pass dialog receives the raw orderType code, not the isOrder result.
                        mAgreeDialog.setOrderType(orderInfoBean.orderType);
                        payStatusStr.set(orderInfoBean.payStatusStr);
                        settleTypeStr.set(orderInfoBean.settleTypeStr);

                        // A positive num from the caller overrides the server quantity. Otherwise
                        // orderingQuantity must parse as an integer, or Integer.valueOf throws
                        // NumberFormatException.
                        if (num > 0){
                            number.set(num);
                        }else {
                            number.set(Integer.valueOf(orderInfoBean.orderingQuantity));
                        }

                        // Warehouse priority is the caller's warehoustId, then the server's
                        // defaultWarehouse, then the first stockList entry. If the caller's id is
                        // not in stockList, wareHouseId keeps that id and stockInfo stays unset.
                        // If defaultWarehouse is not found, wareHouseId stays empty.
                        if (!TextUtils.isEmpty(warehoustId)){
                            wareHouseId.set(warehoustId);
                            SecondOrderBean.GgcStockBean bean = getWareHouse(warehoustId,orderInfoBean.stockList);
                            if (bean!=null){
                                stockInfo.set(bean.availableStock);
                                wareHouseId.set(bean.wareHouseId);
                                // The chosen warehouse's stock is written back into the bean, so
                                // getM_bean callers see the same figure as stockInfo.
                                orderInfoBean.availableStock = bean.availableStock;
                            }
                        }else {
                            if (TextUtils.isEmpty(orderInfoBean.defaultWarehouse)){
                                if (orderInfoBean.stockList.size()>0){
                                    stockInfo.set(orderInfoBean.stockList.get(0).availableStock);
                                    wareHouseId.set(orderInfoBean.stockList.get(0).wareHouseId);
                                    orderInfoBean.availableStock = orderInfoBean.stockList.get(0).availableStock;
                                }
                            }else {
                                SecondOrderBean.GgcStockBean bean = getWareHouse(orderInfoBean.defaultWarehouse,orderInfoBean.stockList);
                                if (bean!=null){
                                    stockInfo.set(bean.availableStock);
                                    wareHouseId.set(bean.wareHouseId);
                                    orderInfoBean.availableStock = bean.availableStock;
                                }
                            }
                        }

                        // Record views are read-only: the verify buttons and quantity change are
                        // off. editNum is not touched here and keeps its last value, false at
                        // first.
                        if (isRecord){
                            showVerify.set(false);
                            changeNum.set(false);
                        }else {
                            showVerify.set(orderInfoBean.orderStatus.equals("110") || orderInfoBean.orderStatus.equals("210"));
                            changeNum.set(orderInfoBean.orderStatus.equals("110"));
                            editNum.set(orderInfoBean.changeConfirmQuantityFlag);

                            // These statuses override showVerify from above and hide the left
                            // button. The right button then shows the shipping or receiving text.
                            if (orderInfoBean.orderStatus.equals("120")){
                                leftBtnVisible.set(false);
                                rightBtnVisible.set(true);
                                showVerify.set(true);
                                rightBtnText.set("确认发货");
                            }else if (orderInfoBean.orderStatus.equals("220") && orderInfoBean.orderDirection.equals("50")){
                                leftBtnVisible.set(false);
                                rightBtnVisible.set(true);
                                showVerify.set(true);
                                rightBtnText.set("确认收货");
                            }else if (orderInfoBean.orderStatus.equals("230") && orderInfoBean.orderDirection.equals("60")){
                                leftBtnVisible.set(false);
                                rightBtnVisible.set(true);
                                showVerify.set(true);
                                rightBtnText.set("确认收货");
                            }
                        }

                        // This is set for record views too, because it depends only on status.
                        stockVisible.set(orderInfoBean.orderStatus.equals("110"));

                        // The note is shown only for non-order types, the inverse of isOrder.
                        noteVisible.set(!isOrder(orderInfoBean.orderType));

                        m_bean = orderInfoBean;
                        // proOrderType is attached only after the response arrives. Until then
                        // getM_bean returns null.
                        m_bean.proOrderType = proOrderType;
                    }
                });
    }

    /**
     * The label prefix depends on isOrder. The same text is used for both the receiver and the
     * deliverer labels, with only the wording changed.
     */
    public String getCustomer(OrderInfoBean orderInfoBean){
        return isOrder(orderInfoBean.orderType) ? "收货人：" + orderInfoBean.customer : "交货人：" + orderInfoBean.customer;
    }

    public String getOrderAdress(OrderInfoBean orderInfoBean){
        return isOrder(orderInfoBean.orderType) ? "收货地址：" + orderInfoBean.orderAddress : "发货地址：" + orderInfoBean.orderAddress;
    }

    /**
     * Only the listed codes count as orders, and any other code counts as a return. A null
     * orderType throws NullPointerException in a String switch.
     */
    private boolean isOrder(String orderType){
        switch (orderType){
            case "10":case "30":case "40":case "50":case "60":
                return true;
        }

        return false;
    }

    public OrderInfoBean getM_bean() {
        return m_bean;
    }

    //拒绝审核
    public ReplyCommand refuseCommand = new ReplyCommand(() -> this.mRefuseDialog.show());

    //审核通过
    public ReplyCommand agreeCommand = new ReplyCommand(() -> {
        // The right button is routed by status. 120 opens the shipping ConfirmDialog, the two
        // receive cases post straight away with "0", and every other status opens the pass dialog.
        if (orderStatus.get().equals("120")){
            this.mDialog.show();
        }else if(orderStatus.get().equals("220") && orderDirection.equals("50")||orderStatus.get().equals("230") && orderDirection.equals("60")){
            addMobileReturnOrder(orderId.get(),"0");
        }
        else {
            this.mAgreeDialog.show();
        }
    });

    //点击减号
    public ReplyCommand minusCommand = new ReplyCommand(() -> {
        if (editNum.get()){
            // The count never drops below 1 and changes only when editNum allows it.
            if (number.get() > 1){
                number.set(number.get() - 1);
            }
        }
    });

    //点击加号
    public ReplyCommand plusCommand = new ReplyCommand(() -> {
        if (editNum.get()){
            // The count rises only while it is below orderingQuantity. At the limit it stays as it
            // is and the toast is shown instead.
            if (number.get() < Integer.valueOf(m_bean.orderingQuantity)){
                number.set(number.get() + 1);
            }else {
                ToastUtils.showToast("审核数量不能大于发货量！");
            }
        }
    });

    //输入框
    public ReplyCommand<String> afterCommand = new ReplyCommand<>(s -> {
        // Clearing the field resets the count to 1.
        if (TextUtils.isEmpty(s)){
            number.set(1);
        }else {
            // Typed input is ignored until getData has set m_bean, so number keeps its previous
            // value.
            if (m_bean!=null) {
                if (Integer.valueOf(s)==0){
                    number.set(1);
                }else {
                    number.set(Integer.valueOf(s));
                }
                // This bound check runs after the zero check above and sets number again. Values
                // above orderingQuantity are clamped to it, for example 12 typed against 10
                // becomes 10.
                if (Integer.valueOf(s) <= Integer.valueOf(m_bean.orderingQuantity)) {
                    number.set(Math.max(1, Integer.valueOf(s)));
                }else {
                    String str = m_bean.orderingQuantity;
                    number.set(Integer.valueOf(str));
                    ToastUtils.showToast("审核数量不能大于发货量！");
                }
            }
        }
    });

    private CheckRefuseDialog mRefuseDialog;

    private CheckPassDialog mAgreeDialog;

    private ConfirmDialog mDialog;

    /**
     * This reads m_bean without a null check, so getData must have delivered a response first.
     */
    private void orderConfirm(boolean isOrder,String flag,String reson){
        // The request carries a one-element array. Confirm sends wareHouseId and confirmQuantity
        // as a string, and cancel sends cancelRemark.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",m_bean.orderId);
            if (flag.equals("confirm")){
                // A warehouse is required only for order types. Return types may send an empty
                // wareHouseId.
                if(isOrder && TextUtils.isEmpty(wareHouseId.get())){
                    ToastUtils.showToast("请选择可用仓库！");
                    return;
                }
                jsonObject.put("wareHouseId",wareHouseId.get());
                jsonObject.put("confirmQuantity",""+number.get());
            }else{
                jsonObject.put("cancelRemark",reson);
            }
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both branches build parameters with b2rOrderConfirms and differ only in endpoint.
        // Success closes the current activity, and failure shows the server message.
        if (isOrder){
            mRequestApi.b2rOrderConfirms(HttpParams.b2rOrderConfirms(jsonArray.toString(),flag))
                    .filter(httpResult -> {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return true;
                    })
                    .compose(RetrofitService.applySchedulers())
                    .subscribe(new ProgressSubscriber<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            if (httpResult.getStatus().isSuccess()){
                                ToastUtils.showToast("操作成功！");
                                ActivityManager.getActivity().finish();
                            }else{
                                ToastUtils.showToast(httpResult.getStatus().getMsg());
                            }
                        }
                    });
        }else{
            mRequestApi.b2rReturnOrderConfirm(HttpParams.b2rOrderConfirms(jsonArray.toString(),flag))
                    .filter(httpResult -> {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return true;
                    })
                    .compose(RetrofitService.applySchedulers())
                    .subscribe(new ProgressSubscriber<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            if (httpResult.getStatus().isSuccess()){
                                ToastUtils.showToast("操作成功！");
                                ActivityManager.getActivity().finish();
                            }else{
                                ToastUtils.showToast(httpResult.getStatus().getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * This returns the first entry whose wareHouseId matches, or null when none does.
     */
    private SecondOrderBean.GgcStockBean getWareHouse(String wareHouseId, ArrayList<SecondOrderBean.GgcStockBean> stockList) {
        for (SecondOrderBean.GgcStockBean wahouse : stockList) {
            if (wahouse.wareHouseId.equals(wareHouseId)) {
                return wahouse;
            }
        }
        return null;
    }

    /**
     * freight is the amount from the ConfirmDialog, and it may be empty.
     */
    public void addMobileSalesOrder(String orderIds,String otherName,String otherCode,String freight){
        mRequestApi.addMobileSalesOrder(HttpParams.addMobileSalesOrder(orderIds,otherName,otherCode,freight))
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()){
                            ToastUtils.showToast("发货成功");
                            ActivityManager.getActivity().finish();
                        }else{
                            ToastUtils.showToast(httpResult.getStatus().getMsg());
                        }
                    }
                });
    }


    /**
     * The second argument is sent as imperfections. The agree command passes "0".
     */
    public void addMobileReturnOrder(String orderIds,String imperfections){
        mRequestApi.addMobileReturnOrder(HttpParams.addMobileReturnOrder(orderIds,imperfections))
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()){
                            ToastUtils.showToast("收货成功");
                            ActivityManager.getActivity().finish();
                        }else{
                            ToastUtils.showToast(httpResult.getStatus().getMsg());
                        }
                    }
                });
    }
}
