/*
 * Lists the brands under one car logo inside InquiryFragment's drawer and passes a chosen brand on
 * to an engineer view. The logo code and name come in through fragment arguments set by
 * newInstance, and initViews reads them before fetching the brands for that code. Tapping a brand,
 * or the left button, calls back into the parent fragment.
 */
package com.ixlevia.inquiry.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlevia.engineer.view.EnginnerFragment;
import com.ixlevia.inquiry.adapter.SecondCarlogoAdapter;
import com.ixlevia.inquiry.model.SecondCarLogoBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragInquiryCarlogoBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class SecondCarFragment extends BaseFragment<MallFragInquiryCarlogoBinding> {
    private SecondCarlogoAdapter mAdapter;
    private String carLogoCode;
    private String carLogoName;

    /**
     * The argument keys here must match the ones initViews reads. Arguments are kept by the
     * framework when the fragment is recreated, unlike constructor fields.
     */
    public static SecondCarFragment newInstance(String carLogoCode, String logoName) {
        Bundle bundle = new Bundle();
        bundle.putString("carLogoCode", carLogoCode);
        bundle.putString("carLogoName", logoName);
        SecondCarFragment secondCarFragment = new SecondCarFragment();
        secondCarFragment.setArguments(bundle);
        return secondCarFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_inquiry_carlogo;
    }

    @Override
    protected void initViews() {
        mAdapter = new SecondCarlogoAdapter();
        mBinding.rvCarlogo.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvCarlogo.setHasFixedSize(true);
        mBinding.rvCarlogo.setAdapter(mAdapter);
        // getArguments is only set by newInstance, so creating the fragment any other way leaves
        // it null here.
        carLogoCode = getArguments().getString("carLogoCode");
        carLogoName = getArguments().getString("carLogoName");
        getTechnicianCarBrand(carLogoCode);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecondCarLogoBean secondCarLogoBean = mAdapter.getData().get(position);
                // The brand's dataCode and brandName go along with the parent logo name. The
                // parent cast assumes this fragment was added by InquiryFragment, as showSecond
                // does.
                EnginnerFragment enginnerFragment = EnginnerFragment.newInstance(secondCarLogoBean.dataCode,secondCarLogoBean.brandName,carLogoName);
                ((InquiryFragment)getParentFragment()).show(enginnerFragment);

            }
        });

        // Closes the parent's drawer but leaves this fragment in its container until the next
        // showSecond replaces it.
        mBinding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InquiryFragment)getParentFragment()).hide();
            }
        });

    }

    private void getTechnicianCarBrand(String carLogoCode) {
        JyjHttpRequest.getTechnicianCarBrand(HttpParams.getTechnicianCarBrand(carLogoCode)).subscribe(
                new ProgressSubscriber<ArrayList<SecondCarLogoBean>>(getActivity()) {
                    @Override
                    public void onNext(ArrayList<SecondCarLogoBean> o) {
                        // Replaces the whole adapter list with the fetched brands rather than
                        // appending to it.
                        mAdapter.setNewData(o);
                    }
                });
    }
}
