/*
 * Lets the user choose how an inquiry is assigned to sellers. Option one sets assign type "1" and
 * hides the seller list; option two sets "2", shows the list and asks SellerVM to load suppliers
 * for the stored car model id and product name. initViews reads both values from the bundle
 * written by getInstance, and initData later replaces them.
 */
package jyj.home.inquiry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.BaseFragment;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragJyjInquirySellerBinding;

import jyj.home.inquiry.vm.SellerVM;

import rx.Observable;

public class SellerFragment extends BaseFragment<MallFragJyjInquirySellerBinding> {
    private SellerVM mSellerVM;
    private String mCarModelId = "";
    private String productName = "";


    public static SellerFragment getInstance(String carModelId,String productName) {
        final Bundle bundle = new Bundle();
        final SellerFragment fragment = new SellerFragment();
        bundle.putString("carModelId", carModelId);
        bundle.putString("productName", productName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_jyj_inquiry_seller;
    }

    @Override
    protected void initViews() {
        mSellerVM = new SellerVM();
        // Assumes the fragment came from getInstance, since getArguments is dereferenced without a
        // check.
        mCarModelId = getArguments().getString("carModelId");
        productName = getArguments().getString("productName");
        mBinding.setViewModel(mSellerVM);
        // Checked before the listener is attached, so this initial selection calls neither
        // setAssignType nor the supplier load.
        mBinding.rbSeller1.setChecked(true);
        mBinding.rgSeller.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_seller_1) {
                mBinding.rvSeller.setVisibility(View.INVISIBLE);
                mSellerVM.setAssignType("1");
            } else if (checkedId == R.id.rb_seller_2) {
                mBinding.rvSeller.setVisibility(View.VISIBLE);
                mSellerVM.setAssignType("2");
                // Uses the current field values, so ids passed to initData take effect on the next
                // switch to option two.
                mSellerVM.getUserSupplier(mCarModelId,productName);
            }
        });
        mBinding.rvSeller.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvSeller.setHasFixedSize(true);

        mBinding.rvSeller.setAdapter(mSellerVM.getSellerAdapter());
        // Reset: back to assign type "1", with every listed seller marked selected
        mBinding.tvReset.setOnClickListener(v -> {
            mBinding.rbSeller1.setChecked(true);
            // Observable.from with no scheduler emits synchronously, so every flag is set before
            // the adapter is told to redraw.
            Observable.from(mSellerVM.getSellerAdapter().getData()).subscribe(seller -> seller.isSelected = true);
            mSellerVM.getSellerAdapter().notifyDataSetChanged();
            mBinding.rvSeller.setVisibility(View.INVISIBLE);
            mSellerVM.setAssignType("1");
        });
    }


    /**
     * Needs mBinding, so it is only valid after initViews; if option one is already checked, check
     * does not fire the listener again.
     */
    public void initData(String carModelId,String productName) {
        this.mCarModelId = carModelId;
        this.productName = productName;
        mBinding.rgSeller.check(R.id.rb_seller_1);
    }

}
