/*
 * Shows a paged list of engineers for the brand code given in the arguments, and dials an
 * engineer's seatPhone when a row is tapped. The header labels call back into the parent, which
 * must be an InquiryFragment, to hide this fragment or show the right panel. initViews loads page
 * 1; afterwards pull-down reloads from page 1 and pull-up asks for the next page. loadData adds
 * each page's results to mData, which backs mAdapter.
 */
package com.ixlevia.engineer.view;

import android.os.Bundle;
import android.widget.ListView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.base.BaseFragment;
import com.common.util.AppIntentUtil;
import com.ixlevia.engineer.adapter.AdapterEnginner;
import com.ixlevia.engineer.model.EngineerListBean;
import com.ixlevia.inquiry.view.InquiryFragment;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.FragmentEngineerBinding;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpRequest;

/**
 * 功能描述：寻找工程师
 */
public class EnginnerFragment extends BaseFragment<FragmentEngineerBinding> {

    private String mBrandCode;

    private AdapterEnginner mAdapter;
    private List<EngineerListBean.Engineer> mData = new ArrayList<>();
    /**
     * Next page to request; every call site passes mPageNo++, so after the first load it holds 2.
     */
    private int mPageNo = 1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_engineer;
    }

    @Override
    protected void initViews() {
        // A missing code falls back to an empty string.
        mBrandCode = getArguments().getString("code","");
        //头部
        mBinding.tvCarModelOne.setText(getArguments().getString("carLogoName"));
        mBinding.tvCarModelTwo.setText(getArguments().getString("name"));
        mBinding.tvCarModelOne.setOnClickListener(v->((InquiryFragment)getParentFragment()).hideSelf());
        mBinding.tvCarModelTwo.setOnClickListener(v->((InquiryFragment)getParentFragment()).showRight(getArguments().getString("carLogoName")));
        //数据适配
        mAdapter = new AdapterEnginner(getContext(), mData);
        mBinding.listview.setAdapter(mAdapter);

        mBinding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter index is the list position minus one, so the first data row is expected
            // at position 1.
            EngineerListBean.Engineer bean = mAdapter.getItem(position - 1);
            AppIntentUtil.startPhoneDial(getContext(), bean.seatPhone);
        });
        mBinding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets paging so page 1 is requested and mPageNo becomes 2 again.
                mPageNo = 1;
                loadData(mPageNo++);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(mPageNo++);
            }
        });

        loadData(mPageNo++);

    }

    /**
     * 请求数据
     */
    public void loadData(int pageNo) {
        JyjHttpRequest.getTechnician(HttpParams.getTechnician(mBrandCode,pageNo+"")).subscribe(new ProgressSubscriber<EngineerListBean>(getActivity()) {
            @Override
            public void onNext(EngineerListBean engineerListBean) {
                // The refresh is completed before the body is checked, so the indicator stops even
                // for a null response.
                mBinding.listview.onRefreshComplete();
                if (engineerListBean != null){
                    // Page 1 replaces the data; later pages are appended.
                    if (pageNo == 1){
                        mData.clear();
                    }
                    // A page with fewer than 10 records is treated as the last one, so pull-up is
                    // turned off; a full page keeps both directions enabled.
                    if (engineerListBean.records.size()<10){
                        mBinding.listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }else {
                        mBinding.listview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    mData.addAll(engineerListBean.records);
                    mAdapter.notifyDataSetChanged();
                }else {
                    ((InquiryFragment) getParentFragment()).hideSelf();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator is stopped on failure as well as on success.
                super.onError(e);
                mBinding.listview.onRefreshComplete();
            }
        });
    }

    public static EnginnerFragment newInstance(String brandCode, String brandName, String carLogoName) {
        Bundle args = new Bundle();
        EnginnerFragment fragment = new EnginnerFragment();
        // setArguments keeps this same Bundle, so the strings put afterwards still reach the
        // fragment.
        fragment.setArguments(args);
        args.putString("code",brandCode);
        args.putString("name",brandName);
        args.putString("carLogoName",carLogoName);
        return fragment;
    }
}
