/*
 * Connects SuperStoreHomeActivity's annotated fields and onClick method to the views of its
 * inflated layout. The constructor looks up each required view in the source tree, casts it to the
 * field's type and assigns it to the target. Six views that also carry click bindings get a
 * debouncing listener that forwards to target.onClick. Those six views are kept in fields so that
 * unbind can later remove their listeners. unbind then clears every field it assigned and drops
 * the target, and it works only once.
 */
package com.evnovan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

@SuppressWarnings("unchecked")
public class SuperStoreHomeActivity_ViewBinding<T extends SuperStoreHomeActivity> implements Unbinder {
    /**
     * Becomes null after unbind; unbind uses that null to reject a second call.
     */
    protected T target;

    /**
     * This field and the five below each keep one clickable view, solely so that unbind can detach
     * its listener and release the reference.
     */
    private View view2131690095;

    private View view2131689727;

    private View view2131690593;

    private View view2131689905;

    private View view2131689906;

    private View view2131689907;

    @UiThread
    public SuperStoreHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it is used in the error
        // message if the view is absent.
        view = Utils.findRequiredView(source, R.id.left_button, "field 'mLeftButton' and method 'onClick'");
        // The view is found once and cast separately, so the same reference can be both assigned
        // to the field and given a listener.
        target.mLeftButton = Utils.castView(view, R.id.left_button, "field 'mLeftButton'", Button.class);
        view2131690095 = view;
        // The debouncing listener forwards to onClick. It drops clicks that arrive while an
        // earlier one is still being handled, so rapid taps across any bound views give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without a click binding are found and cast in one step and are not kept in this
        // class.
        target.mYyNavigationBarText = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_text, "field 'mYyNavigationBarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_cart, "field 'mButtonCart' and method 'onClick'");
        target.mButtonCart = Utils.castView(view, R.id.button_cart, "field 'mButtonCart'", ImageView.class);
        view2131689727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTextviewMsgNum = Utils.findRequiredViewAsType(source, R.id.textview_msg_num, "field 'mTextviewMsgNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_more, "field 'mButtonMore' and method 'onClick'");
        target.mButtonMore = Utils.castView(view, R.id.button_more, "field 'mButtonMore'", ImageView.class);
        view2131690593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mYyNavigationBar = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar, "field 'mYyNavigationBar'", LinearLayout.class);
        target.mIvSuperStoreAd = Utils.findRequiredViewAsType(source, R.id.iv_super_store_ad, "field 'mIvSuperStoreAd'", ImageView.class);
        target.mTvSuperStoreName = Utils.findRequiredViewAsType(source, R.id.tv_super_store_name, "field 'mTvSuperStoreName'", TextView.class);
        target.mTvSuperStorePeople = Utils.findRequiredViewAsType(source, R.id.tv_super_store_people, "field 'mTvSuperStorePeople'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_super_store_collection, "field 'mTvSuperStoreCollection' and method 'onClick'");
        target.mTvSuperStoreCollection = Utils.castView(view, R.id.tv_super_store_collection, "field 'mTvSuperStoreCollection'", TextView.class);
        view2131689905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mTabBar'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mActivitySuperStoreHome = Utils.findRequiredViewAsType(source, R.id.activity_super_store_home, "field 'mActivitySuperStoreHome'", LinearLayout.class);
        target.mMenuContentSuperStore = Utils.findRequiredViewAsType(source, R.id.menu_content_super_store, "field 'mMenuContentSuperStore'", FrameLayout.class);
        target.mDrawerLayoutStore = Utils.findRequiredViewAsType(source, R.id.drawer_layout_store, "field 'mDrawerLayoutStore'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_hot_store, "field 'mTvHotStore' and method 'onClick'");
        target.mTvHotStore = Utils.castView(view, R.id.tv_hot_store, "field 'mTvHotStore'", TextView.class);
        view2131689906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store_detail, "field 'mTvStoreDetail' and method 'onClick'");
        target.mTvStoreDetail = Utils.castView(view, R.id.tv_store_detail, "field 'mTvStoreDetail'", TextView.class);
        view2131689907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlStoreBg = Utils.findRequiredViewAsType(source, R.id.rl_store_bg, "field 'mRlStoreBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly here instead of dereferencing cleared fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the same eighteen fields the constructor assigned, so the activity holds no view
        // references after unbinding.
        target.mLeftButton = null;
        target.mYyNavigationBarText = null;
        target.mButtonCart = null;
        target.mTextviewMsgNum = null;
        target.mButtonMore = null;
        target.mYyNavigationBar = null;
        target.mIvSuperStoreAd = null;
        target.mTvSuperStoreName = null;
        target.mTvSuperStorePeople = null;
        target.mTvSuperStoreCollection = null;
        target.mTabBar = null;
        target.mViewPager = null;
        target.mActivitySuperStoreHome = null;
        target.mMenuContentSuperStore = null;
        target.mDrawerLayoutStore = null;
        target.mTvHotStore = null;
        target.mTvStoreDetail = null;
        target.mRlStoreBg = null;

        // Listeners are removed before each reference is dropped, so the views stop forwarding
        // clicks to the activity.
        view2131690095.setOnClickListener(null);
        view2131690095 = null;
        view2131689727.setOnClickListener(null);
        view2131689727 = null;
        view2131690593.setOnClickListener(null);
        view2131690593 = null;
        view2131689905.setOnClickListener(null);
        view2131689905 = null;
        view2131689906.setOnClickListener(null);
        view2131689906 = null;
        view2131689907.setOnClickListener(null);
        view2131689907 = null;

        this.target = null;
    }
}
