/*
 * Sets up the car model filter page. The fragment-level Dagger component injects a
 * CarModelViewModel and the page inflates frag_car_model. Because initViews is empty, the injected
 * view model never reaches the layout, and the page shows only what the layout itself defines.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragCarModelBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarModelViewModel;
import com.elleto.autozibusiness.module.base.BaseFragment;

import javax.inject.Inject;

/**
 * The 车型 page of the goods filter. Nothing in the app opens it yet.
 */
public class CarModelFragment extends BaseFragment<FragCarModelBinding> {

    @Inject
    CarModelViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_car_model;
    }

    @Override
    protected void initInjector() {
        // A new component is built from the app and fragment components each time, and inject
        // fills mViewModel.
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
