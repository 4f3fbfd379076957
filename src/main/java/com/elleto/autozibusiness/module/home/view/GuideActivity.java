/*
 * Shows the first-launch guide layout. Tapping its enter view opens HomeActivity and finishes the
 * guide, so back does not return to it.
 */
package com.elleto.autozibusiness.module.home.view;

import base.lib.util.NavigateUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityGuideBinding;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** The first-launch guide: its enter button opens the home screen. */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_guide;
    }

    /**
     * Nothing is injected here, so no component is built.
     */
    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        mBinding.tvEnter.setOnClickListener(v -> {
            NavigateUtils.startActivity(HomeActivity.class);
            finish();
        });
    }
}
