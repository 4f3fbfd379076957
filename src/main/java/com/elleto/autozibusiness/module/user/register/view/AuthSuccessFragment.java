/*
 * Supplies the frag_authority_success layout and injects the fragment through a FragMentComponent
 * built from the app and fragment components. It binds no view model and sets up no views.
 */
package com.elleto.autozibusiness.module.user.register.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragAuthoritySuccessBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;

/** The certification-done page of registration. The first commit only names it as an inject target. */
public class AuthSuccessFragment extends BaseFragment<FragAuthoritySuccessBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_authority_success;
    }

    @Override
    protected void initInjector() {
        // A new component is built for each fragment instance, combining the app component with
        // this fragment's own one.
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
