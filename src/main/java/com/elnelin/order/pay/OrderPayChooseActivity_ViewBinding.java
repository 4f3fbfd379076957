/*
 * Binds the five views of OrderPayChooseActivity (order id, amount, confirm control, pay-method
 * list and tip text) from a source view, and nulls them in unbind, which can run only once.
 */
package com.elnelin.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OrderPayChooseActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OrderPayChooseActivity_ViewBinding<T extends OrderPayChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPayChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mView_orderId = Utils.findRequiredViewAsType(source, R.id.view_order_id, "field 'mView_orderId'", TextView.class);
    target.mView_payMoney = Utils.findRequiredViewAsType(source, R.id.view_pay_money, "field 'mView_payMoney'", TextView.class);
    // The confirm control is read as TextView, not Button, so any TextView subclass may sit at
    // this id.
    target.mView_confirmPay = Utils.findRequiredViewAsType(source, R.id.view_confirm_pay, "field 'mView_confirmPay'", TextView.class);
    // The pay-method list must be a RecyclerView at this id, or the lookup throws.
    target.mView_recyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler_view, "field 'mView_recyclerView'", RecyclerView.class);
    target.mView_msgTip = Utils.findRequiredViewAsType(source, R.id.view_msg_tip, "field 'mView_msgTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here, because the first one set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mView_orderId = null;
    target.mView_payMoney = null;
    target.mView_confirmPay = null;
    target.mView_recyclerView = null;
    target.mView_msgTip = null;

    this.target = null;
  }
}
