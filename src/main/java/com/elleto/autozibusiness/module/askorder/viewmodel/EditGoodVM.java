package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.RequestApi;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * View model of the edit-goods list (frag_edit_good): the choices shown in item_edit_good rows and
 * the search box that narrows them by name.
 */
public class EditGoodVM {

    private RequestApi mRequestApi;

    /**
     * Every choice, whatever the search text; items holds the ones shown.
     */
    private List<EditGoodItemViewModel> mAll = new ArrayList<>();

    public ObservableList<EditGoodItemViewModel> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(3, R.layout.item_edit_good);
    public ObservableField<Boolean> showSearch = new ObservableField<>(true);
    public ReplyCommand<String> afterCommand = new ReplyCommand<>(this::filter);

    public EditGoodVM(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }

    /**
     * Replaces the choices and shows them all.
     */
    public void setData(List<EditGoodItemViewModel> list) {
        mAll.clear();
        mAll.addAll(list);
        filter("");
    }

    /**
     * Shows the choices whose name contains the text; empty text shows all.
     */
    void filter(String text) {
        items.clear();
        for (EditGoodItemViewModel item : mAll) {
            if (TextUtils.isEmpty(text) || (item.name.get() != null && item.name.get().contains(text))) {
                items.add(item);
            }
        }
    }
}
