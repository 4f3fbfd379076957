/*
 * Shows car brands in an expandable list grouped by first letter, loaded from the server for the
 * contentType passed to newInstance. initViews builds the adapters, registers the listeners, then
 * starts the load, so setListener must keep running after the adapters exist. The load's onNext
 * fills mCarLogoBeans and the letters that drive the side index bar. Touching the bar scrolls to a
 * group and briefly shows the letter overlay. Tapping a brand opens CarModelOneFragment on top of
 * this one.
 */
package com.ixlevia.repair.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.base.BaseFragment;
import com.ixlevia.repair.adapter.CarModelAdapter;
import com.ixlevia.repair.model.CarLogoBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragSelectCarmodelBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class SelectCarModelFragment extends BaseFragment<MallFragSelectCarmodelBinding> {

    /**
     * Brand groups in server order; handed to CarModelAdapter and filled in onNext.
     */
    private ArrayList<CarLogoBean> mCarLogoBeans = new ArrayList<>();
    private CarModelAdapter mCarModelAdapter;
    private AppWrapperExpandableListAdapter  mListAdapter;
    /**
     * One letter per group, in the same order as mCarLogoBeans, so index bar position i maps to
     * group i.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private OverlayThread overlayThread;
    private Handler handler;
    private String contentType;

    public static SelectCarModelFragment newInstance(String contentType){
        Bundle args = new Bundle();
        args.putString("contentType",contentType);
        SelectCarModelFragment fragment = new SelectCarModelFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_select_carmodel;
    }

    @Override
    protected void initViews() {

        overlayThread = new OverlayThread();
        handler = new Handler();
        mCarModelAdapter = new CarModelAdapter(getContext(),mCarLogoBeans);
        mListAdapter = new AppWrapperExpandableListAdapter(mCarModelAdapter);
        mBinding.listViewAll.setAdapter(mListAdapter);


        setListener();

        // Falls back to an empty string when no contentType argument was set.
        contentType = getArguments().getString("contentType", "");
        getCarLogo(contentType);
    }

    private void setListener() {

        mBinding.buttonLeft.setOnClickListener(v -> ((RepairFragment)getParentFragment()).closeRight());

        // The bar reports a group index, but setSelection takes a flat row position.
        mBinding.indexBarView.setOnTouchLetterChangeListenner((isTouched, s, position) -> {

            int pos = 0;
            // Each earlier group contributes its children plus one header row, e.g. groups with 3
            // and 2 children put group 2's header at 3+1+2+1 = 7.
            for (int i = 0; i < position; i++) {
                pos = pos + mListAdapter.getChildrenCount(i) + 1;
            }
            mBinding.listViewAll.setSelection(pos);

            mBinding.textviewChar.setText(s);
            mBinding.textviewChar.setVisibility(View.VISIBLE);
            // Cancelling the pending hide first keeps the overlay up for 1.5 s after the last
            // touch, not after the first.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1500);
        });

        // groupId and childId index mCarLogoBeans and that group's carLogoList.
        mCarModelAdapter.setModelCallBack((groupId, childId) -> {
            CarModelOneFragment modelOneFragment = CarModelOneFragment.newInstance(
                    mCarLogoBeans.get(groupId).carLogoList.get(childId).logoName,
                    mCarLogoBeans.get(groupId).carLogoList.get(childId).logoCode,
                    contentType);
            // add rather than replace keeps this list underneath; commitAllowingStateLoss lets the
            // commit proceed even after state is saved.
            getFragmentManager().beginTransaction().add(R.id.fragment_container,modelOneFragment).commitAllowingStateLoss();

        });

        // Returning true consumes group clicks, so the groups expanded after loading can't be
        // collapsed by tapping.
        mBinding.listViewAll.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    private void getCarLogo(String contentType){
        JyjHttpRequest.getCarLogo(HttpParams.getCarLogo(contentType)).subscribe(new ProgressSubscriber<ArrayList<CarLogoBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<CarLogoBean> carLogoBeans) {
                mCarLogoBeans.addAll(carLogoBeans);

                // Expands each group so every brand row is visible without tapping headers.
                for(int i=0;i<mListAdapter.getGroupCount();i++){
                    mBinding.listViewAll.expandGroup(i);
                }

                mCarModelAdapter.notifyDataSetChanged();

                // Letters are appended in response order so they line up with the groups.
                for(CarLogoBean carLogoBean : carLogoBeans){
                    letters.add(carLogoBean.firstWord);
                }

                mBinding.indexBarView.setLetters(letters);


            }
        });
    }



    //隐藏首字母提示浮层
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Guards against the overlay view being gone when the delayed hide runs.
            if(mBinding.textviewChar != null){
                mBinding.textviewChar.setVisibility(View.GONE);
            }

        }

    }
}
