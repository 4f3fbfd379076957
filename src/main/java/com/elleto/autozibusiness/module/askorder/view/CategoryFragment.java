/*
 * Sets up the category filter page. The fragment-level Dagger component injects a
 * CategoryViewModel and the page inflates frag_category. initViews binds nothing, so the injected
 * view model is not linked to the layout, and the page shows only what that layout holds.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragCategoryBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.CategoryViewModel;
import com.elleto.autozibusiness.module.base.BaseFragment;

import javax.inject.Inject;

/**
 * The 分类 page of the goods filter. Nothing in the app opens it yet.
 */
public class CategoryFragment extends BaseFragment<FragCategoryBinding> {

    @Inject
    CategoryViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_category;
    }

    @Override
    protected void initInjector() {
        // Built anew from the app and fragment components on each injection; inject then fills
        // mViewModel.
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
