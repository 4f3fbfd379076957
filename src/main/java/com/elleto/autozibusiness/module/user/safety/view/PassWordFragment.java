package com.elleto.autozibusiness.module.user.safety.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragPasswordBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;

/** The password page of account safety. The first commit only names it as an inject target. */
public class PassWordFragment extends BaseFragment<FragPasswordBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_password;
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
