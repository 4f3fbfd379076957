/*
 * Turns a notice reply into row view models. getList walks the reply's list and wraps each
 * NoticeBean.Notice, copying its title, creation time and content into observable fields for the
 * item layout to bind.
 */
package com.elleto.autozibusiness.module.message.viewmodel;

import android.databinding.ObservableField;

import com.elleto.autozibusiness.module.message.model.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One system notice row (item_notice).
 */
public class NoticeItemViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");

    /**
     * Values are copied once, so later changes to the notice are not seen. A null notice throws
     * NullPointerException, and a null title, time or content replaces the empty default with
     * null.
     */
    public NoticeItemViewModel(NoticeBean.Notice notice) {
        title.set(notice.title);
        time.set(notice.createTime);
        content.set(notice.content);
    }

    /**
     * One item per notice, in list order; a reply without a list gives an empty list.
     */
    public static List<NoticeItemViewModel> getList(NoticeBean noticeBean) {
        List<NoticeItemViewModel> list = new ArrayList<>();
        // A null reply and a null list both give an empty list, never null, so callers need no
        // null check.
        if (noticeBean != null && noticeBean.list != null) {
            for (NoticeBean.Notice notice : noticeBean.list) {
                list.add(new NoticeItemViewModel(notice));
            }
        }
        return list;
    }
}
