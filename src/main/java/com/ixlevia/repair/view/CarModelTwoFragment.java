/*
 * Shows a two-pane car picker for one car series: model groups on the left, car models for the
 * chosen group (and optional year) on the right, and a two-column year grid that loads when it is
 * opened. When the group list arrives, the first group is marked selected and its models are
 * fetched, so the right pane fills without a tap. The fields modelGroupCode and year are shared
 * state: each model or year request reads the current values. Tapping a group or a year sets
 * pageNum back to 1 and refetches. Tapping a model hands its code and name, with the logo and
 * brand values, to the parent fragment.
 */
package com.ixlevia.repair.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.BaseFragment;
import com.ixlevia.repair.adapter.CarTwoAdapter;
import com.ixlevia.repair.adapter.CarTwoRightAdapter;
import com.ixlevia.repair.adapter.CarYearAdapter;
import com.ixlevia.repair.model.CarLogoTwoBean;
import com.ixlevia.repair.model.CarModelBean;
import com.ixlevia.repair.model.CarYearBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragCarmodelTwoBinding;

import jyj.net.JyjHttpRequest;

import rx.Observable;

public class CarModelTwoFragment extends BaseFragment<MallFragCarmodelTwoBinding> {

    private CarTwoAdapter leftAdapter;
    private CarTwoRightAdapter rightAdapter;
    private CarYearAdapter mCarYearAdapter;
    private int pageNum = 1;
    private String year = "";
    private String carLogoName;
    private String carBrandName;
    private String carSeriesName;
    private String carSeriesCode;
    private String carBrandCode;
    private String contentType;
    private String modelGroupCode; //车型组编号

    /**
     * Stores the six strings under the keys that initViews reads back. A fragment created without
     * these arguments has a null getArguments(), and initViews would throw.
     */
    public static CarModelTwoFragment newInstance(String carLogoName, String carBrandName, String carBrandCode, String carSeriesName, String carSeriesCode, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("carLogoName", carLogoName);
        bundle.putString("carBrandName", carBrandName);
        bundle.putString("carBrandCode", carBrandCode);
        bundle.putString("carSeriesName", carSeriesName);
        bundle.putString("carSeriesCode", carSeriesCode);
        bundle.putString("contentType", contentType);
        CarModelTwoFragment carModelOneFragment = new CarModelTwoFragment();
        carModelOneFragment.setArguments(bundle);
        return carModelOneFragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_carmodel_two;
    }

    @Override
    protected void initViews() {
        carLogoName = getArguments().getString("carLogoName");
        carBrandName = getArguments().getString("carBrandName");
        carBrandCode = getArguments().getString("carBrandCode");
        carSeriesName = getArguments().getString("carSeriesName");
        carSeriesCode = getArguments().getString("carSeriesCode");
        contentType = getArguments().getString("contentType");

        mBinding.tvTitle.setText(carLogoName);
        mBinding.tvCarBrand.setText(carBrandName);
        mBinding.tvCarSeries.setText(carSeriesName);

        leftAdapter = new CarTwoAdapter();
        mBinding.rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvLeft.setHasFixedSize(true);
        mBinding.rvLeft.setAdapter(leftAdapter);

        rightAdapter = new CarTwoRightAdapter();
        mBinding.rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvRight.setHasFixedSize(true);
        mBinding.rvRight.setAdapter(rightAdapter);
        //年份
        mCarYearAdapter = new CarYearAdapter();
        mBinding.rvYear.setLayoutManager(new GridLayoutManager(getContext(),2));
        mBinding.rvYear.setHasFixedSize(true);
        mBinding.rvYear.setAdapter(mCarYearAdapter);

        setListener();
        getModelGroup(carSeriesCode, contentType);
    }

    private void setListener() {
        // Removes only this fragment from its manager. Allowing state loss lets the removal go
        // ahead even after the activity has saved its state.
        mBinding.buttonLeft.setOnClickListener(v -> getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());

        // Toggles the year grid. Each opening refetches years for the current modelGroupCode, so
        // the years shown follow the group selected on the left. That code is null until a group
        // list has loaded.
        mBinding.tvSelectYear.setOnClickListener(v -> {
            if (mBinding.rvYear.getVisibility() == View.GONE) {
                mBinding.rvYear.setVisibility(View.VISIBLE);
                getModelYear(modelGroupCode, contentType);
            } else {
                mBinding.rvYear.setVisibility(View.GONE);
            }
        });

        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every group's flag before setting the tapped one, so only one row is
            // highlighted. notifyDataSetChanged then redraws all the rows.
            Observable.from(leftAdapter.getData()).subscribe(oneBean -> oneBean.selected = false);
            leftAdapter.getData().get(position).selected = true;
            leftAdapter.notifyDataSetChanged();
            modelGroupCode = leftAdapter.getData().get(position).dataCode;
            // The post-increment sends page 1 and leaves pageNum at 2. The chosen year is kept, so
            // with "2015" selected, switching groups requests the new group's 2015 models.
            pageNum = 1;
            getCarModel(modelGroupCode, year, contentType, pageNum++);
        });

        // Casts the parent to RepairFragment. If this fragment is hosted anywhere else, the cast
        // throws ClassCastException, and with no parent the call throws NullPointerException.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> ((RepairFragment)getParentFragment()).setCarModel(rightAdapter.getData().get(position).dataCode,rightAdapter.getData().get(position).modelName,carLogoName,carBrandName,carBrandCode));
        // Picking a year hides the grid and reloads page 1 of the current group for that year. It
        // then shows the year on the selector in orange to mark that a filter is active.
        mCarYearAdapter.setOnItemClickListener((adapter, view, position)->{
            mBinding.rvYear.setVisibility(View.GONE);
            year = mCarYearAdapter.getData().get(position);
            pageNum =1;
            getCarModel(modelGroupCode,year,contentType,pageNum++);
            mBinding.tvSelectYear.setText(year);
            mBinding.tvSelectYear.setTextColor(getContext().getResources().getColor(R.color.orange_ff5534));
        });
    }


    /**
     * An empty group list leaves both panes blank and modelGroupCode null. addData appends rather
     * than replaces, and this method runs once, from initViews.
     */
    private void getModelGroup(String carSeriesCode, String contentType) {
        JyjHttpRequest.getModelGroup(HttpParams.getModelGroup(carSeriesCode, contentType))
                .subscribe(new ProgressSubscriber<CarLogoTwoBean>(getActivity()) {
                    @Override
                    public void onNext(CarLogoTwoBean carLogoTwoBean) {
                        if (carLogoTwoBean.modelGroupList.size()>0){
                            carLogoTwoBean.modelGroupList.get(0).selected = true;
                            leftAdapter.addData(carLogoTwoBean.modelGroupList);
                            pageNum =1;
                            modelGroupCode = carLogoTwoBean.modelGroupList.get(0).dataCode;
                            getCarModel(modelGroupCode,year,contentType,pageNum++);
                        }
                    }
                });
    }

    /**
     * setNewData replaces the right list on each response instead of appending, so only the latest
     * request's records are shown. The pageNum parameter shadows the field.
     */
    private void getCarModel(String modelGroupCode,String modeYear,String contentType,int pageNum) {
        JyjHttpRequest.getCarModel(HttpParams.getCarModel(modelGroupCode,modeYear,contentType,pageNum))
                .subscribe(new ProgressSubscriber<CarModelBean>(getActivity()) {
                    @Override
                    public void onNext(CarModelBean carModelBean) {
                        rightAdapter.setNewData(carModelBean.records);
                    }
                });
    }
    /**
     * Each response replaces the year grid's items, so reopening the grid after a group change
     * shows only that group's years.
     */
    private void getModelYear(String modelGroupCode,String contentType) {
        JyjHttpRequest.getModelYear(HttpParams.getModelYear(modelGroupCode,contentType))
                .subscribe(new ProgressSubscriber<CarYearBean>(getActivity()) {
                    @Override
                    public void onNext(CarYearBean carYearBean) {
                        mCarYearAdapter.setNewData(carYearBean.modelYear);
                    }
                });
    }

}
