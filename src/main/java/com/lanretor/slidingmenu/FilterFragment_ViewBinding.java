/*
 * Wires the views of a FilterFragment to its bound fields and clears them again. The constructor
 * looks up each id in the given source view and assigns the result to the matching field of the
 * target. unbind sets every one of those fields back to null and forgets the target, so it works
 * only once per binding.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class FilterFragment_ViewBinding<T extends FilterFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view has
   * the wrong type, and the quoted field name goes into that error.
   */
  @UiThread
  public FilterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mYyNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'mYyNavigationBarTitle'", TextView.class);
    target.mYyNavigationBarLeftButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'mYyNavigationBarLeftButton'", Button.class);
    target.mYyNavigationBarRightButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_right_btn, "field 'mYyNavigationBarRightButton'", TextView.class);
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.rgNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_need_invoice, "field 'rgNeedInvoice'", RadioGroup.class);
    target.rbNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_not_need_invoice, "field 'rbNoNeedInvoice'", RadioButton.class);
    target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    // These three fields are plain View, so no type check applies to them.
    target.mLayoutProvice = Utils.findRequiredView(source, R.id.ll_province, "field 'mLayoutProvice'");
    target.mLayoutCity = Utils.findRequiredView(source, R.id.ll_city, "field 'mLayoutCity'");
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mInvoiceLayout = Utils.findRequiredView(source, R.id.layout_invoice, "field 'mInvoiceLayout'");
  }

  /**
   * Subclasses overriding this must call it so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field once into a local serves both the null check and the clearing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYyNavigationBarTitle = null;
    target.mYyNavigationBarLeftButton = null;
    target.mYyNavigationBarRightButton = null;
    target.mViewEmpty = null;
    target.mListview = null;
    target.rgNeedInvoice = null;
    target.rbNoNeedInvoice = null;
    target.rbNeedInvoice = null;
    target.mRvProvince = null;
    target.mRvCity = null;
    target.mLayoutProvice = null;
    target.mLayoutCity = null;
    target.mLayoutBottom = null;
    target.mTvReset = null;
    target.mTvConfirm = null;
    target.mInvoiceLayout = null;

    this.target = null;
  }
}
