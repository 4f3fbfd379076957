package com.elleto.autozibusiness.module.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

/**
 * A page of a view pager that loads its data the first time it is seen (its view exists and it is
 * the visible page), not when the pager builds it beside the current one.
 */
public abstract class LazyLoadFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    /** Loads the page's data. */
    public void requestData() {
    }
}
