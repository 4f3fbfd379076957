/*
 * Connects the activity's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each of the eight ids in the source view and assigns the result to the
 * matching field. The quoted field name is what ButterKnife reports if a required view is missing
 * or has another type.
 */
package com.elnelin.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

public class UserInvoiceBillActivity_ViewBinding<T extends UserInvoiceBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInvoiceBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.viewCreate = Utils.findRequiredViewAsType(source, R.id.textView_invoice_create, "field 'viewCreate'", TextView.class);
    target.viewAllMoney = Utils.findRequiredViewAsType(source, R.id.textView_all_money, "field 'viewAllMoney'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.mRgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'mRgInvoice'", RadioGroup.class);
    target.mRbInvoiceNormal = Utils.findRequiredViewAsType(source, R.id.rb_invoice_normal, "field 'mRbInvoiceNormal'", RadioButton.class);
    target.mRbInvoiceUnique = Utils.findRequiredViewAsType(source, R.id.rb_invoice_unique, "field 'mRbInvoiceUnique'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEmpty = null;
    target.viewCreate = null;
    target.viewAllMoney = null;
    target.viewBottom = null;
    target.listview = null;
    target.mRgInvoice = null;
    target.mRbInvoiceNormal = null;
    target.mRbInvoiceUnique = null;

    // Dropping the target reference marks the binding as cleared and no longer holds the activity.
    this.target = null;
  }
}
