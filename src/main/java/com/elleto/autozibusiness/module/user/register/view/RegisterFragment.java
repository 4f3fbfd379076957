/*
 * Supplies the frag_register layout and injects the fragment through a FragMentComponent built
 * from the app and fragment components. It binds no view model and sets up no views.
 */
package com.elleto.autozibusiness.module.user.register.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragRegisterBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;

/** The phone page of registration. The first commit only names it as an inject target. */
public class RegisterFragment extends BaseFragment<FragRegisterBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_register;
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
