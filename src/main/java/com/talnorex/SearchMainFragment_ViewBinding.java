/*
 * Looks up nine views in the constructor: the title's radio group and its four buttons, the pager,
 * the frame and the two header icons. unbind() nulls the same nine fields before clearing the
 * target.
 */
package com.talnorex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds fragment_search_main by the ids SearchMainFragment's own code reads (the title's radio
 * buttons and header icons in onCheckedChanged and onClick), not by the ids in its @BindView
 * annotations.
 */
public class SearchMainFragment_ViewBinding<T extends SearchMainFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id has no view or the view is of another type, so every one of
   * these ids must exist in the layout passed as source.
   */
  @UiThread
  public SearchMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbCategory = Utils.findRequiredViewAsType(source, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
    target.rbBrands = Utils.findRequiredViewAsType(source, R.id.rb_brands, "field 'rbBrands'", RadioButton.class);
    target.rbCarType = Utils.findRequiredViewAsType(source, R.id.rb_car_type, "field 'rbCarType'", RadioButton.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'ivLeftHeaderIcon'", ImageView.class);
    target.ivRightHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_header_icon, "field 'ivRightHeaderIcon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it; calling it twice throws, because target is cleared
   * at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgTitle = null;
    target.rbRecommend = null;
    target.rbCategory = null;
    target.rbBrands = null;
    target.rbCarType = null;
    target.vpContent = null;
    target.flContent = null;
    target.ivLeftHeaderIcon = null;
    target.ivRightHeaderIcon = null;

    // Clearing target last is what makes a repeated unbind() fail instead of silently doing
    // nothing.
    this.target = null;
  }
}
