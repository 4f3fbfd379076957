package com.common.fragment;

import android.widget.TextView;

/**
 * A YYBaseFragment for pages of a pager: the host calls lazyLoad() when the page is chosen, and
 * lazyLoad1() runs each time the page comes into view. It also drives the text of a list's empty
 * view.
 */
public class BaseFragment extends YYBaseFragment {

    /** The states of a list's empty view. */
    public enum EmptyViewState {
        LOADING, NORMAL, FAIL, NO_ORDER
    }

    private static final String TEXT_LOADING = "正在加载...";

    /** Loads the page's data; called by the host when the page is chosen. */
    public void lazyLoad() {
    }

    /** Runs each time the page comes into view (resumed and visible to the user). */
    public void lazyLoad1() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad1();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            lazyLoad1();
        }
    }

    /**
     * LOADING shows "正在加载...", FAIL a tap-to-retry text, NO_ORDER "您还没有相关订单！". NORMAL
     * (loaded) keeps a text the page set itself, and only replaces the loading text with
     * "暂无数据". Whether the view shows is left to its list.
     */
    public void setEmptyViewState(TextView emptyView, EmptyViewState state) {
        if (emptyView == null) {
            return;
        }
        switch (state) {
            case LOADING:
                emptyView.setText(TEXT_LOADING);
                break;
            case FAIL:
                emptyView.setText("加载失败，点击重新加载");
                break;
            case NO_ORDER:
                emptyView.setText("您还没有相关订单！");
                break;
            default:
                if (TEXT_LOADING.contentEquals(emptyView.getText())) {
                    emptyView.setText("暂无数据");
                }
                break;
        }
    }
}
