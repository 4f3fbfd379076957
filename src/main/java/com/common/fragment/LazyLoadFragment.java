package com.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A BaseFragment that loads its data (requestData) whenever it comes into view with its view
 * set up: when shown in a pager, or at once when it isn't in one.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /** Whether the page is the one the user sees. */
    protected boolean isVisibleToUser;
    private boolean viewCreated;

    /** Loads the page's data. */
    public abstract void requestData();

    /** Runs after the subclass's onViewCreated, so its views are set up before the first load. */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        isVisibleToUser = getUserVisibleHint();
        if (isVisibleToUser) {
            requestData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && viewCreated) {
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }
}
