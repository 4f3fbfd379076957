/*
 * Binds the car model screen's views, found by id, into the screen's fields, and clears those
 * fields again. The constructor looks up each view in source and casts it to the field's type,
 * failing with the quoted field name when the id is missing or the type is wrong. unbind nulls the
 * same sixteen fields and then forgets the target, so a second unbind throws.
 */
package com.wellalix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class CarModelActivity_ViewBinding<T extends CarModelActivity> implements Unbinder {
  /**
   * The screen being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CarModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted name only appears in the error thrown when that id isn't found in source's view
    // tree.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'mTvCarModelName'", TextView.class);
    target.textCartCount = Utils.findRequiredViewAsType(source, R.id.textview_msg_num, "field 'textCartCount'", TextView.class);
    target.mIvCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mIvCarLogo'", ImageView.class);
    // buttonCart is kept as a plain View, so it is looked up without a cast.
    target.buttonCart = Utils.findRequiredView(source, R.id.button_cart, "field 'buttonCart'");
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mTvScan'", TextView.class);
    target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
    target.mTvManualSelect = Utils.findRequiredViewAsType(source, R.id.tv_manual_select, "field 'mTvManualSelect'", TextView.class);
    target.mIvGuide08 = Utils.findRequiredViewAsType(source, R.id.iv_guide_08, "field 'mIvGuide08'", ImageView.class);
    target.mIvGuide09 = Utils.findRequiredViewAsType(source, R.id.iv_guide_09, "field 'mIvGuide09'", ImageView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", ConstraintLayout.class);
    target.mLayoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'mLayoutCar'", ConstraintLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvCarModelName = null;
    target.textCartCount = null;
    target.mIvCarLogo = null;
    target.buttonCart = null;
    target.mDrawerLayout = null;
    target.mTvScan = null;
    target.mIvRightArrow = null;
    target.mTvManualSelect = null;
    target.mIvGuide08 = null;
    target.mIvGuide09 = null;
    target.mTvReset = null;
    target.mLyEmpty = null;
    target.mLayoutCar = null;
    target.mFlContent = null;
    target.mLayoutGuide = null;

    // Dropped last, after the fields, so this binding no longer holds the screen.
    this.target = null;
  }
}
