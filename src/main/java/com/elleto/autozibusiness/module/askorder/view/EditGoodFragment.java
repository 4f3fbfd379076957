/*
 * Shows the goods edit list. The fragment-level Dagger component injects EditGoodVM, and initViews
 * sets it as the binding's viewModel variable, so the layout's expressions read from it.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragEditGoodBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;
import com.elleto.autozibusiness.module.base.BaseFragment;

import javax.inject.Inject;

/**
 * The goods list of the edit screen, filtered by the search text (EditGoodVM).
 */
public class EditGoodFragment extends BaseFragment<FragEditGoodBinding> {

    @Inject
    EditGoodVM mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_edit_good;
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
        // Until this line runs, the binding variable is null, so layout expressions that read it
        // get null or default values.
        mBinding.setViewModel(mViewModel);
    }
}
