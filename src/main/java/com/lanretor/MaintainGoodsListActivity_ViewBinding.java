/*
 * Binds seventeen views of MaintainGoodsListActivity's layout into its fields when constructed,
 * and nulls the same seventeen fields in unbind. Every lookup is required, so a missing id or a
 * view of an unexpected class fails at construction with the field name in the message. Three
 * views are taken as plain View, and the rest are cast to the listed widget types.
 */
package com.lanretor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.InterruptFrameLayout;
import com.autozi.commonwidget.floatbutton.FloatingActionButton;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

/**
 * Generic over the activity type, so a subclass of MaintainGoodsListActivity can reuse these
 * bindings.
 */
public class MaintainGoodsListActivity_ViewBinding<T extends MaintainGoodsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaintainGoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is the library's pull-to-refresh list; listviewLeft further down is a plain ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    // The left and main panes share the InterruptFrameLayout type, so swapping their two ids in
    // the layout would still pass the type check but bind the wrong panes.
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", InterruptFrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", InterruptFrameLayout.class);
    target.viewToTop = Utils.findRequiredViewAsType(source, R.id.imageview_to_top, "field 'viewToTop'", FloatingActionButton.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", TextView.class);
    target.mIvFragmentPageVoice = Utils.findRequiredViewAsType(source, R.id.iv_fragmentpage_voice, "field 'mIvFragmentPageVoice'", ImageView.class);
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    // viewEmpty, LlSelectCategory and LlSelectFilter use findRequiredView, which checks only that
    // the view exists, so any widget with those ids fits.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewGoInquiry = Utils.findRequiredViewAsType(source, R.id.tv_go_inquiry, "field 'viewGoInquiry'", TextView.class);
    target.LlSelectCategory = Utils.findRequiredView(source, R.id.ll_select_category, "field 'LlSelectCategory'");
    // The layout id is spelled ll_select_fliter, and renaming it there breaks this lookup.
    target.LlSelectFilter = Utils.findRequiredView(source, R.id.ll_select_fliter, "field 'LlSelectFilter'");
    // The left navigation control is a Button and the right one is an ImageView; changing either
    // widget type in the layout makes its cast fail.
    target.navigationLeftButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_button, "field 'navigationLeftButton'", Button.class);
    target.navigationRightButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_button, "field 'navigationRightButton'", ImageView.class);
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'navigationTitle'", TextView.class);
    target.listviewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'listviewLeft'", ListView.class);
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity drop its view references when the screen is torn
    // down; this list must stay in step with the assignments in the constructor.
    target.listview = null;
    target.mLeftLayout = null;
    target.mMainLayout = null;
    target.viewToTop = null;
    target.viewPage = null;
    target.mIvFragmentPageVoice = null;
    target.tvAddCartAnimation = null;
    target.viewEmpty = null;
    target.viewGoInquiry = null;
    target.LlSelectCategory = null;
    target.LlSelectFilter = null;
    target.navigationLeftButton = null;
    target.navigationRightButton = null;
    target.navigationTitle = null;
    target.listviewLeft = null;
    target.tvSpinner = null;
    target.drawerLayout = null;

    this.target = null;
  }
}
