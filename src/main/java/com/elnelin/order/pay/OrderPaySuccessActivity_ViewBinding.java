/*
 * Binds the six views of OrderPaySuccessActivity (two buttons plus the order id, amount, status
 * and tip texts) from a source view, and nulls them in unbind, which can run only once.
 */
package com.elnelin.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OrderPaySuccessActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OrderPaySuccessActivity_ViewBinding<T extends OrderPaySuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The right and left buttons map to button_commit and button_commit1, so swapping these ids
    // swaps which button each field refers to.
    target.mCommitRight = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'mCommitRight'", Button.class);
    target.mCommitLeft = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'mCommitLeft'", Button.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.payStatusMsg = Utils.findRequiredViewAsType(source, R.id.pay_status_msg, "field 'payStatusMsg'", TextView.class);
    target.mSuccessTips = Utils.findRequiredViewAsType(source, R.id.success_tips, "field 'mSuccessTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommitRight = null;
    target.mCommitLeft = null;
    target.mOrderId = null;
    target.mPayMoney = null;
    target.payStatusMsg = null;
    target.mSuccessTips = null;

    // Dropping the target is what makes the guard above trip on a later call.
    this.target = null;
  }
}
