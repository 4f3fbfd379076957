/*
 * Binds nine views of OrderWaitForReciveFragment's layout into the target's fields, among them a
 * radio group and two of its buttons, and clears them again. The constructor does every lookup
 * under source in one pass. unbind nulls the same nine fields and drops the target, which makes it
 * a one-time call.
 */
package com.elnelin.order.receiveorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OrderWaitForReciveFragment's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OrderWaitForReciveFragment_ViewBinding<T extends OrderWaitForReciveFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  /**
   * Needs the layout already inflated into source, on the UI thread. If any of the nine ids is
   * missing, or points to a view of another class, this throws with the field's name in the
   * message.
   */
  @UiThread
  public OrderWaitForReciveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.radiogroupOrderWaitReceipt = Utils.findRequiredViewAsType(source, R.id.radiogroup_order_wait_receipt, "field 'radiogroupOrderWaitReceipt'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'textviewPrice'", TextView.class);
    target.textviewSelectAll = Utils.findRequiredViewAsType(source, R.id.textview_select_all, "field 'textviewSelectAll'", TextView.class);
    target.textviewPaySelected = Utils.findRequiredViewAsType(source, R.id.textview_pay_selected, "field 'textviewPaySelected'", TextView.class);
    target.layoutPaySelected = Utils.findRequiredViewAsType(source, R.id.layout_pay_selected, "field 'layoutPaySelected'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    // The two radio buttons are bound on their own as well as through radiogroupOrderWaitReceipt,
    // so the target can read or check each one directly.
    target.radioOrderPackage = Utils.findRequiredViewAsType(source, R.id.radio_order_package, "field 'radioOrderPackage'", RadioButton.class);
    target.radioOrderSupplierDirectSend = Utils.findRequiredViewAsType(source, R.id.radio_order_supplier_direct_send, "field 'radioOrderSupplierDirectSend'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is dropped at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radiogroupOrderWaitReceipt = null;
    target.listview = null;
    target.textviewPrice = null;
    target.textviewSelectAll = null;
    target.textviewPaySelected = null;
    target.layoutPaySelected = null;
    target.viewEmpty = null;
    target.radioOrderPackage = null;
    target.radioOrderSupplierDirectSend = null;

    this.target = null;
  }
}
