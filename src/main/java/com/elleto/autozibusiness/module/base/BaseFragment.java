/*
 * Base for data-bound fragments. onCreateView inflates the subclass's layout through data binding,
 * builds a per-fragment component around this fragment, lets the subclass inject, lets it set up
 * its views, and returns the binding's root. Subclasses supply the layout, the injection and the
 * view setup, and draw on getAppComponent and getFragComponent to inject. bindToLife ties a
 * request stream to this fragment's lifecycle.
 */
package com.elleto.autozibusiness.module.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.autozibusiness.app.App;
import com.elleto.autozibusiness.injector.component.AppComponent;
import com.elleto.autozibusiness.injector.component.DaggerFragComponent;
import com.elleto.autozibusiness.injector.component.FragComponent;
import com.elleto.autozibusiness.injector.module.FragModule;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.yy.common.util.YYUser;

/**
 * Base for data-bound fragments, in the order of BaseActivity: bind the layout, build the
 * component, inject, then init views.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment implements IBaseView {

    protected B mBinding;
    private FragComponent mFragComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, attachLayoutRes(), container, false);
        // Built before initInjector because subclasses read it there through getFragComponent;
        // before this line getFragComponent returns null.
        mFragComponent = DaggerFragComponent.builder().fragModule(new FragModule(this)).build();
        // Injection runs before initViews so that injected fields, such as a view model, are set
        // by the time the views bind them.
        initInjector();
        initViews();
        return mBinding.getRoot();
    }

    protected abstract @LayoutRes int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews();

    protected AppComponent getAppComponent() {
        return App.getAppComponent();
    }

    protected FragComponent getFragComponent() {
        return mFragComponent;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxFragment's bindToLifecycle, so a stream ends at the lifecycle event
        // matching the one in which it was bound.
        return bindToLifecycle();
    }

    protected boolean isLogined() {
        // Reads the YYUser singleton's login state on every call; nothing is cached here.
        return YYUser.getInstance().isLogined();
    }
}
