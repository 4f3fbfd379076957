/*
 * Shows images full screen in a ViewPager whose adapter comes from ImageVM. It needs the launching
 * intent to carry an images list and the int extra index, which selects the first image shown.
 */
package com.image;

import com.base.BaseActivity;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.ActivityImageBinding;

public class ImageActivity extends BaseActivity<ActivityImageBinding> {
    private ImageVM mImageVM;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        mImageVM = new ImageVM();
        mBinding.ivBack.setOnClickListener(v->finish());
        mBinding.setViewModel(mImageVM);
        mBinding.viewpager.setAdapter(mImageVM.getAdapter());
        mBinding.viewpager.setCurrentItem(getIntent().getExtras().getInt("index"));
    }


}
