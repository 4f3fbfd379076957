/*
 * Shows car logos grouped by first letter in an expandable list with a letter index bar, plus a
 * right-hand drawer for a chosen logo's brands. The logo list loads over HTTP in initViews.
 * Tapping a child logo, or an outside call to showRight, looks up that logo's code and puts a
 * SecondCarFragment in the drawer. That child fragment later calls show to add an engineer
 * fragment and close the drawer, or hide to just close it.
 */
package com.ixlevia.inquiry.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.base.BaseFragment;
import com.ixlevia.engineer.view.EnginnerFragment;
import com.ixlevia.repair.adapter.CarModelAdapter;
import com.ixlevia.repair.model.CarLogoBean;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragInquiryBinding;

import java.util.ArrayList;

import jyj.net.JyjHttpRequest;

public class InquiryFragment extends BaseFragment<MallFragInquiryBinding> {

    private CarModelAdapter mCarModelAdapter;
    private ArrayList<CarLogoBean> mCarLogoBeans = new ArrayList<>();
    private AppWrapperExpandableListAdapter mListAdapter;
    /**
     * Holds one firstWord per group, in group order, so an index bar position matches a group
     * position.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private OverlayThread overlayThread;
    /**
     * Shared with overlayThread so the letter overlay can be hidden after a delay and the pending
     * hide can be cancelled.
     */
    private Handler handler;
    // Logo name requested before the logo list was loaded
    private String carLogoName;
    private EnginnerFragment mEngineerFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_inquiry;
    }

    @Override
    protected void initViews() {
        overlayThread = new OverlayThread();
        handler = new Handler();
        mCarModelAdapter = new CarModelAdapter(getContext(), mCarLogoBeans);
        mListAdapter = new AppWrapperExpandableListAdapter(mCarModelAdapter);
        mBinding.listViewAll.setAdapter(mListAdapter);
        setListener();
        getTechnicianCarLogo("1");


    }

    private void setListener() {
        // Turns the letter position into a flat list row: each earlier group counts its header
        // plus its children. With groups of 3 and 2 children, position 2 gives (3+1)+(2+1)=7, the
        // header of the third group. This only holds while all groups are expanded.
        mBinding.indexBarView.setOnTouchLetterChangeListenner((b, s, position) -> {
            int c = 0;
            for (int i = 0; i < position; i++) {
                c = c + mListAdapter.getChildrenCount(i) + 1;
            }
            mBinding.listViewAll.setSelection(c);
            mBinding.textviewChar.setText(s);
            mBinding.textviewChar.setVisibility(View.VISIBLE);
            // Drops any pending hide first, so the overlay disappears 1500 ms after the last
            // letter touch, not the first.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1500);
        });
        // Child taps go through showRight, so they use the same lookup as outside callers.
        mCarModelAdapter.setModelCallBack((groupPosition, childPosition) -> showRight(mCarLogoBeans.get(groupPosition).carLogoList.get(childPosition).logoName));
        // Returning true consumes group clicks, so groups never collapse and the row arithmetic in
        // the index listener stays valid.
        mBinding.listViewAll.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

    }

    private void getTechnicianCarLogo(String contentType) {
        JyjHttpRequest.getTechnicianCarLogo(HttpParams.getCarLogo(contentType)).subscribe(new ProgressSubscriber<ArrayList<CarLogoBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<CarLogoBean> carLogoBeans) {
                // Each load replaces the logos and letters: showRight can ask again while the
                // first load is still on its way.
                mCarLogoBeans.clear();
                letters.clear();
                mCarLogoBeans.addAll(carLogoBeans);
                // Expands every group so the index bar's row count, which assumes expanded groups,
                // lines up with the list.
                for (int i = 0; i < mListAdapter.getGroupCount(); i++) {
                    mBinding.listViewAll.expandGroup(i);
                }
                mCarModelAdapter.notifyDataSetChanged();
                for (CarLogoBean bean : carLogoBeans) {
                    letters.add(bean.firstWord);
                }
                mBinding.indexBarView.setLetters(letters);
                if (!TextUtils.isEmpty(carLogoName)){
                    // The pending name is cleared before showSecond runs, so a later reload does
                    // not open the drawer again for the same logo.
                    String pendingName = carLogoName;
                    carLogoName = "";
                    showSecond(pendingName);
                }
            }
        });
    }

    public void hideSelf(){
        if (mEngineerFragment != null) {
            // Only removes a fragment that show has placed; with nothing shown it does nothing.
            getChildFragmentManager().beginTransaction().remove(mEngineerFragment).commitAllowingStateLoss();
        }
    }

    public void show(EnginnerFragment enginnerFragment) {
        mEngineerFragment = enginnerFragment;
        // Replacing the container means at most one engineer fragment sits in frag_engineer at a
        // time.
        getChildFragmentManager().beginTransaction().replace(R.id.frag_engineer,mEngineerFragment).commitAllowingStateLoss();
        mBinding.drawerLayout.closeDrawer(Gravity.END);

    }

    public void showRight(String carLogoName) {
        // An empty list means the logos have not arrived yet. The name is kept and the list is
        // fetched again, and onNext then opens the drawer.
        if (mCarLogoBeans.size() == 0) {
            this.carLogoName =  carLogoName;
            getTechnicianCarLogo("1");
        } else {
            showSecond(carLogoName);
        }
    }

    private void showSecond(String carLogoName) {
        boolean ishas = false;
        String carLogoCode = "";
        // The first child whose logoName equals the given name wins, and the flag stops the outer
        // loop as well.
        for (CarLogoBean carLogoBean : mCarLogoBeans) {
            for (CarLogoBean.CarLogoList carLogoList : carLogoBean.carLogoList) {
                if (carLogoList.logoName.equals(carLogoName)) {
                    ishas = true;
                    carLogoCode = carLogoList.logoCode;
                    break;
                }
            }
            if (ishas) {
                break;
            }
        }
        // An unknown name leaves the drawer and container unchanged.
        if (ishas) {
            getChildFragmentManager().beginTransaction().replace(R.id.layout_container, SecondCarFragment.newInstance(carLogoCode, carLogoName)).commit();
            mBinding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    public void hide(){
        mBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    // Hides the index letter overlay
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            if (mBinding.textviewChar != null) {
                mBinding.textviewChar.setVisibility(View.GONE);
            }
        }
    }
}
