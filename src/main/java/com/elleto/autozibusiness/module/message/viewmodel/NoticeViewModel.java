/*
 * Loads all system notices in a single request, with no paging, and shows them as
 * NoticeItemViewModel rows or an empty view.
 */
package com.elleto.autozibusiness.module.message.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.View;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.message.model.NoticeBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class NoticeViewModel {

    public ItemView noticeItemView = ItemView.of(3, R.layout.item_notice);
    public ObservableList<NoticeItemViewModel> noticeItems = new ObservableArrayList<>();
    /**
     * Starts VISIBLE and changes only after a successful response.
     */
    public ObservableField<Integer> emptyView = new ObservableField<>(View.VISIBLE);
    public RequestApi mRequestApi;

    public NoticeViewModel(RequestApi api) {
        mRequestApi = api;
    }

    public void getData() {
        mRequestApi.systemHint()
                .compose(RetrofitService.<HttpResult<NoticeBean>>applySchedulers())
                .map(new RetrofitService.HttpResultFunc<NoticeBean>())
                .subscribe(new ProgressSubscriber<NoticeBean>() {
                    // Only onNext is overridden, so failures get ProgressSubscriber's own handling
                    // and leave the list and empty view unchanged.
                    @Override
                    public void onNext(NoticeBean noticeBean) {
                        // Each response replaces the whole list rather than appending.
                        noticeItems.clear();
                        List<NoticeItemViewModel> list = NoticeItemViewModel.getList(noticeBean);
                        // Set from the new list before it is added: zero notices shows the empty
                        // view, one or more hides it.
                        emptyView.set(list.size() > 0 ? View.GONE : View.VISIBLE);
                        noticeItems.addAll(list);
                    }
                });
    }
}
