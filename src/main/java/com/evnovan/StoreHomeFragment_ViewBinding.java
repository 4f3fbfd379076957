/*
 * Binds the store home fragment's seven view fields to views found by id in the inflated source:
 * two pagers with their indicators, a layout, a horizontal list and a marquee. unbind clears all
 * seven.
 */
package com.evnovan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.VericalMarqueeView;
import com.autozi.commonwidget.viewpagerindicator.CirclePageIndicator;
import com.elleto.b2bautozimall.R;

public class StoreHomeFragment_ViewBinding<T extends StoreHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  @UiThread
  public StoreHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception whose
    // message names the quoted field.
    target.mViewpagerBannerCar = Utils.findRequiredViewAsType(source, R.id.viewpager_banner_car, "field 'mViewpagerBannerCar'", ViewPager.class);
    target.mViewpagerBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewpagerBanner'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mIndicatorCar = Utils.findRequiredViewAsType(source, R.id.indicator_car, "field 'mIndicatorCar'", CirclePageIndicator.class);
    target.mLayoutRecommandCar = Utils.findRequiredViewAsType(source, R.id.layout_recommand_car, "field 'mLayoutRecommandCar'", LinearLayout.class);
    target.mListviewCoupon = Utils.findRequiredViewAsType(source, R.id.listview_coupon, "field 'mListviewCoupon'", HorizontalListView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", VericalMarqueeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same seven fields bound above. A field added to the constructor needs a matching
    // line here, or it keeps its view after unbind.
    target.mViewpagerBannerCar = null;
    target.mViewpagerBanner = null;
    target.mIndicator = null;
    target.mIndicatorCar = null;
    target.mLayoutRecommandCar = null;
    target.mListviewCoupon = null;
    target.mMarqueeView = null;

    this.target = null;
  }
}
