/*
 * Holds the home screen's six tab fragments and controls which one is visible inside the home
 * activity's container. It also attaches a left menu fragment to the navigation view. The
 * constructor builds the tab list once. switchFrag then hides every other added tab and either
 * shows the chosen one or adds it for the first time. The left menu fragment comes from outside
 * through the public mLeftFragment field, and both replace and setCache dereference it, so it must
 * be assigned before either is called.
 */
package com.elleto.autozibusiness.module.home.viewmodel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import base.lib.util.ActivityManager;

import com.example.news.model.headline.view.HotArticleFragment;
import com.daltatix.home.view.MallFragment;
import com.daltatix.home.view.SpecMallFragment;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.home.view.LeftMenuFragment;
import com.elleto.autozibusiness.module.home.view.MainFragment;
import com.elleto.autozibusiness.module.home.view.WorkbenchFragment;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elnelin.UserFragment;
import com.yy.common.util.YYUser;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {
    public List<Fragment> mFragments = new ArrayList<>();
    private HomeActivity mHomeActivity;
    public LeftMenuFragment mLeftFragment;
    /**
     * Only written by replace, where it holds the most recent left-menu transaction.
     */
    private FragmentTransaction fragmentTransaction;

    public HomeViewModel(Activity activity, RequestApi requestApi) {
        super(requestApi);
        mHomeActivity = (HomeActivity) activity;
        // The order fixes the positions switchFrag takes: 0 main, 1 mall, 2 messages, 3 articles,
        // 4 user, 5 workbench. The VIP choice is made once here, so a later change of getIsVip does not swap
        // the mall tab.
        mFragments.add(MainFragment.getInstance());
        if ("1".equals(YYUser.getInstance().getIsVip())) {
            mFragments.add(new SpecMallFragment());
        } else {
            mFragments.add(new MallFragment());
        }
        mFragments.add(MessageActivity.getInstance());
        mFragments.add(HotArticleFragment.newInstance());
        mFragments.add(new UserFragment());
        mFragments.add(WorkbenchFragment.getInstance());
    }

    public void replace() {
        // Uses the activity returned by ActivityManager rather than mHomeActivity, so that
        // activity must be a FragmentActivity. commitAllowingStateLoss lets the commit proceed
        // even after state has been saved, at the cost that the change may be lost on restore.
        FragmentManager fm = ((FragmentActivity) ActivityManager.getActivity()).getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.nav_view, mLeftFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void setCache(String size) {
        mLeftFragment.setCache(size);
    }

    /**
     * position must lie in 0..5, the indices of mFragments.
     */
    public void switchFrag(int position) {
        FragmentManager fm = mHomeActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int size = mFragments.size();
        // Only fragments already added can be hidden. Tabs never selected are not yet in the
        // manager, so they are skipped.
        for (int pos = 0; pos < size; pos++) {
            if (pos != position) {
                Fragment fragment = mFragments.get(pos);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        Fragment fragment = mFragments.get(position);
        // For a tab that is already added, onResume is called by hand so the tab refreshes on
        // every reselection, and then it is shown. A tab selected for the first time is added to
        // layout_container instead.
        if (fragment.isAdded()) {
            fragment.onResume();
            ft.show(fragment);
        } else {
            ft.add(R.id.layout_container, fragment);
        }
        ft.commitAllowingStateLoss();
    }
}
