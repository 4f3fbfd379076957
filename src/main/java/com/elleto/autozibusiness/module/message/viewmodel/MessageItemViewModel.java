/*
 * Wraps one order reminder as a bindable list row and decides where a tap leads. getList turns
 * each server message into a row, copying its display text into observable fields. A tap reaches
 * handleItemClick through itemCommand. When isShow is true the row first reports the message
 * through RequestApi and navigates only after a successful reply; otherwise it navigates at once.
 * Navigation picks a detail screen from orderType and then clears isShow.
 */
package com.elleto.autozibusiness.module.message.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import base.lib.util.NavigateUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.message.model.MessageBean;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 消息实体
 */

public class MessageItemViewModel {


    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> status = new ObservableField<>("");
    public ObservableField<String> imgUrl = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<Boolean> isShow = new ObservableField<>(false);
    public ReplyCommand itemCommand = new ReplyCommand(this::handleItemClick);


    private RequestApi mRequestApi;

    private MessageBean.Message mMessage;

    public MessageItemViewModel(MessageBean.Message bean, RequestApi mRequestApi) {
        this.mMessage = bean;
        time.set(bean.createTime);
        status.set(bean.orderTypeName);
        imgUrl.set(bean.goodsImagePath);
        message.set(bean.content);
        // True only when messageStatus is exactly "1"; the isEmpty test keeps a null status from
        // reaching equals, so null, empty or any other value gives false.
        isShow.set(!TextUtils.isEmpty(bean.messageStatus) && bean.messageStatus.equals("1"));
        this.mRequestApi = mRequestApi;
    }

    public static ArrayList<MessageItemViewModel> getList(MessageBean messageBean, RequestApi mRequestApi) {

        ArrayList<MessageItemViewModel> list = new ArrayList<>();

        // Expects orderReminderList to be non-null; rows keep the server's order and all share the
        // one RequestApi passed in.
        for (MessageBean.Message message : messageBean.orderReminderList) {
            list.add(new MessageItemViewModel(message, mRequestApi));
        }

        return list;
    }

    /**
     * isShow decides whether navigation waits on the read request or happens immediately.
     */
    void handleItemClick() {
        if (isShow.get()) {
            readMessage();
        } else {
            toActivity();
        }
    }

    private void readMessage() {
        mRequestApi.readMessage(mMessage.messageId, "0")
                .compose(RetrofitService.<HttpResult>applySchedulers())
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult httpResult) {
                        // A reply whose status is not a success does nothing, leaving isShow true
                        // and the user on this screen.
                        if (httpResult.getStatus().isSuccess()) {
                            toActivity();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // isShow stays true, so the next click retries the request.
                    }
                });
    }

    private void toActivity() {
        // Types "90" and "110" open the same detail screen with identical extras; orderType is
        // sent as the fixed "1", not the message's own value.
        if ("90".equals(mMessage.orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderChannel", "message");
            bundle.putString("orderType", "1");
            bundle.putString("orderId", mMessage.orderId);
            NavigateUtils.startActivity(AskOrderDetailActivity.class, bundle);
        } else if ("110".equals(mMessage.orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderChannel", "message");
            bundle.putString("orderType", "1");
            bundle.putString("orderId", mMessage.orderId);
            NavigateUtils.startActivity(AskOrderDetailActivity.class, bundle);
        } else {
            // Every other type opens OrderInfoActivity with a minimal Order built from the message
            // ids; the message's orderType fills orderStatus and is also passed under "orderType".
            OrderBean.Order order = new OrderBean.Order();
            order.orderStatus = mMessage.orderType;
            order.headId = mMessage.orderHeaderId;
            order.orderId = mMessage.orderId;
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            bundle.putSerializable("orderType", mMessage.orderType);
            bundle.putBoolean("isRecord", true);
            NavigateUtils.startActivity(OrderInfoActivity.class, bundle);
        }

        // Runs after the screen is launched, whichever branch was taken, so later taps on this row
        // skip readMessage.
        isShow.set(false);
    }
}
