/*
 * Sets up the car series filter page. The fragment-level Dagger component injects a
 * CarSeriesViewModel and the page inflates frag_car_series. initViews does nothing, so the
 * injected view model stays unconnected to the layout, and the page shows only what the layout
 * itself contains.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragCarSeriesBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarSeriesViewModel;
import com.elleto.autozibusiness.module.base.BaseFragment;

import javax.inject.Inject;

/**
 * The 车系 page of the goods filter. Nothing in the app opens it yet.
 */
public class CarSeriesFragment extends BaseFragment<FragCarSeriesBinding> {

    @Inject
    CarSeriesViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_car_series;
    }

    @Override
    protected void initInjector() {
        // Built from the app and fragment components on every injection; inject then assigns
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
