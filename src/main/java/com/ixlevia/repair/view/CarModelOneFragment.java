/*
 * Shows a two-pane picker for one car logo: the left list holds brands fetched from the server,
 * and the right list holds the selected brand's carBrandList. initViews reads the arguments,
 * builds both adapters, wires the listeners and then starts the request. Tapping a right-side
 * entry opens a CarModelTwoFragment with the logo name, the remembered brandName and that entry's
 * codes.
 */
package com.ixlevia.repair.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.ixlevia.repair.adapter.CarOneAdapter;
import com.ixlevia.repair.adapter.CarOneRightAdapter;
import com.ixlevia.repair.model.CarLogoOneBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragCarmodelOneBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

import rx.Observable;

public class CarModelOneFragment extends BaseFragment<MallFragCarmodelOneBinding> {
    private String carLogoName;
    private String carLogoCode;
    private String contentType;
    /**
     * Name of the brand currently selected on the left, set by the first loaded entry and by each
     * left tap.
     */
    private String brandName;
    private CarOneAdapter leftAdapter;
    private CarOneRightAdapter rightAdapter;

    /**
     * Stores the three strings in the arguments Bundle, which initViews reads back under the same
     * keys.
     */
    public static CarModelOneFragment newInstance(String carLogoName, String carLogoCode, String contentType) {
        Bundle args = new Bundle();
        args.putString("carLogoName", carLogoName);
        args.putString("carLogoCode", carLogoCode);
        args.putString("contentType", contentType);
        CarModelOneFragment fragment = new CarModelOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_carmodel_one;
    }

    @Override
    protected void initViews() {
        carLogoName = getArguments().getString("carLogoName");
        carLogoCode = getArguments().getString("carLogoCode");
        contentType = getArguments().getString("contentType");
        mBinding.tvTitle.setText(carLogoName);

        leftAdapter = new CarOneAdapter();
        mBinding.rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvLeft.setHasFixedSize(true);
        mBinding.rvLeft.setAdapter(leftAdapter);

        rightAdapter = new CarOneRightAdapter();
        mBinding.rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvRight.setHasFixedSize(true);
        mBinding.rvRight.setAdapter(rightAdapter);

        // The listeners and the request both use leftAdapter and rightAdapter, so both adapters
        // must exist before these calls.
        setListener();

        getCarBrand(carLogoCode, contentType);
    }


    /**
     * 注册监听
     */
    private void setListener() {
        // The back button pops this fragment by removing it from the fragment manager.
        mBinding.buttonLeft.setOnClickListener(v ->
                getFragmentManager().beginTransaction()
                        .remove(this).commitAllowingStateLoss());

        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag synchronously before the tapped row is marked, so only one brand
            // stays selected.
            Observable.from(leftAdapter.getData()).subscribe(oneBean -> oneBean.selected = false);
            leftAdapter.getData().get(position).selected = true;
            brandName = leftAdapter.getData().get(position).carBrandName;
            leftAdapter.notifyDataSetChanged();
            // Replaces the right list with the tapped brand's entries rather than appending to it.
            rightAdapter.setNewData(leftAdapter.getData().get(position).carBrandList);
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarModelTwoFragment fragment = CarModelTwoFragment.newInstance(carLogoName, brandName,
                    rightAdapter.getData().get(position).carBrandCode,
                    rightAdapter.getData().get(position).seriesName,
                    rightAdapter.getData().get(position).dataCode, contentType);
            // Using add instead of replace leaves this fragment underneath the new one in the
            // container.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        });

    }

    /**
     * For a result of three brands, the first is flagged selected, its name becomes brandName and
     * its carBrandList fills the right pane, while all three are appended to the left pane; an
     * empty result leaves both panes and brandName unchanged.
     */
    private void getCarBrand(String carLogoCode, String contentType) {
        JyjHttpRequest.getCarBrand(HttpParams.getCarBrand(carLogoCode, contentType))
                .subscribe(new ProgressSubscriber<ArrayList<CarLogoOneBean>>(getActivity()) {
                    @Override
                    public void onNext(ArrayList<CarLogoOneBean> oneBeans) {
                        for (int i = 0; i < oneBeans.size(); i++) {
                            CarLogoOneBean oneBean = oneBeans.get(i);
                            if (i == 0) {
                                oneBean.selected = true;
                                brandName = oneBean.carBrandName;
                                rightAdapter.addData(oneBean.carBrandList);
                            }
                            leftAdapter.addData(oneBean);
                        }
                    }
                });
    }
}
