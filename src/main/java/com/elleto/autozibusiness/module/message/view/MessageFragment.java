/*
 * A lazily loaded page that binds an injected MessageViewModel. It reloads page 1 on
 * pull-to-refresh, or through requestData when the user is logged in. The refresh spinner stops
 * when a "refrersh_complete" message arrives through Messenger. That listener is registered in
 * initViews and dropped in onDetach.
 */
package com.elleto.autozibusiness.module.message.view;

import android.support.annotation.NonNull;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragMessageBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import rx.functions.Action0;

public class MessageFragment extends LazyLoadFragment<FragMessageBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_message;
    }

    @Inject
    MessageViewModel mViewModel;

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mBinding.setViewModel(mViewModel);
        mBinding.switchLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新 加载第一页
                mViewModel.getData(1);
            }
        });

        // The token is matched exactly as spelled, so a sender must use this same string.
        Messenger.getDefault().register(this, "refrersh_complete", new Action0() {
            @Override
            public void call() {
                //刷新完成
                mBinding.switchLayout.finishRefresh();
            }
        });
    }

    /**
     * 已登录时刷新第一页数据
     */
    @Override
    public void requestData() {
        // Nothing is requested for a user who is not logged in, so the list stays as it is.
        if (isLogined())
            mViewModel.getData(1);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes every registration keyed by this fragment, so the callback cannot touch mBinding
        // after detach.
        Messenger.getDefault().unregister(this);
    }
}
