/*
 * Binds seven views of OrderReturnGoodsFragment's layout into the target's fields, then clears
 * them in unbind. The constructor resolves each id under source. unbind nulls the same fields
 * before dropping the target, so it can run only once.
 */
package com.elnelin.order.saleafterorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OrderReturnGoodsFragment's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OrderReturnGoodsFragment_ViewBinding<T extends OrderReturnGoodsFragment> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * Call on the UI thread after the layout is inflated into source. A missing or wrongly typed
   * view throws, naming the field.
   */
  @UiThread
  public OrderReturnGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'textviewPrice'", TextView.class);
    target.textviewSelectAll = Utils.findRequiredViewAsType(source, R.id.textview_select_all, "field 'textviewSelectAll'", TextView.class);
    target.textviewPaySelected = Utils.findRequiredViewAsType(source, R.id.textview_pay_selected, "field 'textviewPaySelected'", TextView.class);
    target.layoutPaySelected = Utils.findRequiredViewAsType(source, R.id.layout_pay_selected, "field 'layoutPaySelected'", LinearLayout.class);
    // Field and id are named differently here: the field textViewOrderApply reads id
    // tv_order_apply.
    target.textViewOrderApply = Utils.findRequiredViewAsType(source, R.id.tv_order_apply, "field 'textViewOrderApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.viewEmpty = null;
    target.textviewPrice = null;
    target.textviewSelectAll = null;
    target.textviewPaySelected = null;
    target.layoutPaySelected = null;
    target.textViewOrderApply = null;

    // Nulled last, after all fields, so the check above fails only once every field is already
    // cleared.
    this.target = null;
  }
}
