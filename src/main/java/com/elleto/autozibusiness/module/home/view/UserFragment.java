package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentUserBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;

/** The business user page. The first commit only names it as an inject target; the home tab shows com.elnelin.UserFragment. */
public class UserFragment extends BaseFragment<FragmentUserBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_user;
    }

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
    }
}
