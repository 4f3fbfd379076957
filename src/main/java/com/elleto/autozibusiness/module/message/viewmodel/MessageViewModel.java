/*
 * Fetches order reminders page by page and shows them as MessageItemViewModel rows. Pages hold 10
 * items: getData(1) replaces the list and later pages append. isAll records when a short page
 * marks the end, so loadMoreCommand stops requesting. Success and failure both update showEmpty
 * and broadcast a completion token through Messenger.
 */
package com.elleto.autozibusiness.module.message.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.app.Fragment;
import android.view.View;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.message.model.MessageBean;
import com.elleto.autozibusiness.module.message.view.MessageFragment;
import com.elleto.autozibusiness.module.user.contact.ContactActivity;

import me.tatarka.bindingcollectionadapter.ItemView;

import rx.functions.Action0;

/**
 * 提醒
 */

public class MessageViewModel {

    private RequestApi mRequestApi;
    /**
     * Recomputed on every successful page; it is true after a page with fewer than 10 items, which
     * blocks further load-more requests.
     */
    private boolean isAll = false;

    private MessageFragment mFragment;

    public ItemView msgItemView = ItemView.of(3, R.layout.item_message);
    public ObservableList<MessageItemViewModel> msgItems = new ObservableArrayList<>();
    public ObservableField<Boolean> showEmpty = new ObservableField<>(true);

    public ReplyCommand<Integer> loadMoreCommand = new ReplyCommand<>((count) -> {
        // count is the number of rows already shown; with 10 per page, 20 rows gives 20/10+1 = 3,
        // and 25 rows also gives 3 because of integer division.
        int page = count / 10 + 1;
        if (!isAll) {
            getData(page);
        }
    });

    public MessageViewModel(RequestApi api) {
        this.mRequestApi = api;
    }

    public MessageViewModel(RequestApi requestApi, Fragment fragment) {
        this.mRequestApi = requestApi;
        // The cast requires a MessageFragment; the single-argument constructor leaves mFragment
        // null when it reaches applySchedulers2.
        this.mFragment = (MessageFragment) fragment;
    }

    /**
     * 获取消息提醒数据
     *
     * @param pageNo 页码
     */
    public void getData(int pageNo) {
        mRequestApi.orderReminder(HttpParams.orderReminder(pageNo))
                .compose(RetrofitService.applySchedulers2(mFragment))
                .map(new RetrofitService.HttpResultFunc<>())
                .subscribe(new ProgressSubscriber<MessageBean>() {
                    @Override
                    public void onNext(MessageBean messageBean) {
                        // Page 1 acts as a refresh, so old rows are dropped before the new ones
                        // are added.
                        if (pageNo == 1) {
                            msgItems.clear();
                        }
                        msgItems.addAll(MessageItemViewModel.getList(messageBean, mRequestApi));
                        // A full page of exactly 10 leaves isAll false, so the next load-more asks
                        // for one more page, which may come back empty.
                        isAll = messageBean.orderReminderList.size() < 10;
                        showEmpty.set(msgItems.size() == 0);
                        // Sent on success and on error, so listeners for this token hear about
                        // every finished request; the string must match the receiver's exactly.
                        Messenger.getDefault().sendNoMsg("refrersh_complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rows already loaded stay on failure, so showEmpty turns true only if the
                        // list was already empty.
                        super.onError(e);
                        showEmpty.set(msgItems.size() == 0);
                        Messenger.getDefault().sendNoMsg("refrersh_complete");
                    }
                });
    }

    /**
     * 打开联系人页面
     */
    public ReplyCommand contactCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            NavigateUtils.startActivity(ContactActivity.class);
        }
    });

    public ReplyCommand leftCommand = new ReplyCommand<>(() -> ActivityManager.getActivity().finish());

    public ObservableField<Integer> leftViewVisiable = new ObservableField<>(View.GONE);

}
