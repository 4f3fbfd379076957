/*
 * Binds fifteen views of UserOrderReturnApplyActivity's layout into its fields and clears them
 * again. Most of these ids are the ones UserOrderReturnAddActivity looks up by hand: the
 * select-all and two submit buttons, the adapter layout, the reason radio group, and the
 * other-reason row, text box and counter. mViewHLine and mViewLineBottom are bound as plain Views
 * without a type check. unbind nulls every field and drops the target, so it works once.
 */
package com.elnelin.order.saleafterorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.AdapterLayout;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds UserOrderReturnApplyActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class UserOrderReturnApplyActivity_ViewBinding<T extends UserOrderReturnApplyActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Run on the UI thread with the layout in source. Each of the fifteen ids is required, and a
   * missing one or a view of another class throws, naming the field.
   */
  @UiThread
  public UserOrderReturnApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvSubmit1 = Utils.findRequiredViewAsType(source, R.id.tv_submit1, "field 'mTvSubmit1'", TextView.class);
    target.mViewHLine = Utils.findRequiredView(source, R.id.view_h_line, "field 'mViewHLine'");
    target.mLayoutAdapter = Utils.findRequiredViewAsType(source, R.id.layout_adapter, "field 'mLayoutAdapter'", AdapterLayout.class);
    // The reason buttons, three presets plus "other", are bound alongside their group, so the
    // target can read each one's state or label directly.
    target.mRadiogroupMallReturn = Utils.findRequiredViewAsType(source, R.id.radiogroup_mall_return, "field 'mRadiogroupMallReturn'", RadioGroup.class);
    target.mRadioMallReturnError = Utils.findRequiredViewAsType(source, R.id.radio_mall_return_error, "field 'mRadioMallReturnError'", RadioButton.class);
    target.mRadioMallReturnLongTime = Utils.findRequiredViewAsType(source, R.id.radio_mall_return_longTime, "field 'mRadioMallReturnLongTime'", RadioButton.class);
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
    target.mRadioMallReturnOther = Utils.findRequiredViewAsType(source, R.id.radio_mall_return_other, "field 'mRadioMallReturnOther'", RadioButton.class);
    target.mReturnGoodsReason = Utils.findRequiredViewAsType(source, R.id.return_goods_reason, "field 'mReturnGoodsReason'", EditText.class);
    target.mReturnGoodsReasonNum = Utils.findRequiredViewAsType(source, R.id.return_goods_reason_num, "field 'mReturnGoodsReasonNum'", TextView.class);
    // rl_other_reason must be a RelativeLayout in this layout, while UserOrderReturnAddActivity
    // only needs it as a View.
    target.mRlOtherReason = Utils.findRequiredViewAsType(source, R.id.rl_other_reason, "field 'mRlOtherReason'", RelativeLayout.class);
    target.mRadioMallReturnDamaged = Utils.findRequiredViewAsType(source, R.id.radio_mall_return_damaged, "field 'mRadioMallReturnDamaged'", RadioButton.class);
    target.mReturnReasonLayout = Utils.findRequiredViewAsType(source, R.id.return_reason_layout, "field 'mReturnReasonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSelectAll = null;
    target.mTvSubmit = null;
    target.mTvSubmit1 = null;
    target.mViewHLine = null;
    target.mLayoutAdapter = null;
    target.mRadiogroupMallReturn = null;
    target.mRadioMallReturnError = null;
    target.mRadioMallReturnLongTime = null;
    target.mViewLineBottom = null;
    target.mRadioMallReturnOther = null;
    target.mReturnGoodsReason = null;
    target.mReturnGoodsReasonNum = null;
    target.mRlOtherReason = null;
    target.mRadioMallReturnDamaged = null;
    target.mReturnReasonLayout = null;

    // Dropped after the fields, so a later unbind fails at the check above.
    this.target = null;
  }
}
