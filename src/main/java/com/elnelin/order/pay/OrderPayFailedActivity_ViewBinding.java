/*
 * Binds OrderPayFailedActivity's views. The constructor looks each one up by id in the given root
 * view and assigns it to the matching field; unbind clears those fields and drops the target.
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

public class OrderPayFailedActivity_ViewBinding<T extends OrderPayFailedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPayFailedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is missing or of another
    // type, so the layout must contain all six ids.
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.textView_order_orderId, "field 'mOrderId'", TextView.class);
    target.mSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mSuccessTips'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mPayMoney'", TextView.class);
    target.mCommitLeft = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'mCommitLeft'", Button.class);
    target.mCommitRight = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'mCommitRight'", Button.class);
    target.payStatusMsg = Utils.findRequiredViewAsType(source, R.id.textView_order_header, "field 'payStatusMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderId = null;
    target.mSuccessTips = null;
    target.mPayMoney = null;
    target.mCommitLeft = null;
    target.mCommitRight = null;
    target.payStatusMsg = null;

    this.target = null;
  }
}
