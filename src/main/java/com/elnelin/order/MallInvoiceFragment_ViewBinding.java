/*
 * Binds MallInvoiceFragment's title bar and its two choice rows, each with a text and an image,
 * from source when constructed, and nulls them again in unbind. Both methods must list the same
 * eight fields.
 */
package com.elnelin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds MallInvoiceFragment's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class MallInvoiceFragment_ViewBinding<T extends MallInvoiceFragment> implements Unbinder {
  /**
   * Becomes null after unbind; the check there relies on that.
   */
  protected T target;

  @UiThread
  public MallInvoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The back button and title come from the yy navigation bar's ids, so the fragment's view must
    // include that bar. A missing or wrongly typed view makes the lookup throw with the quoted
    // field name.
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'btLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'tvTitle'", TextView.class);
    target.layoutNeed = Utils.findRequiredViewAsType(source, R.id.layout_need, "field 'layoutNeed'", LinearLayout.class);
    target.layoutNoNeed = Utils.findRequiredViewAsType(source, R.id.layout_no_need, "field 'layoutNoNeed'", LinearLayout.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.tvNoNeed = Utils.findRequiredViewAsType(source, R.id.tv_no_need, "field 'tvNoNeed'", TextView.class);
    target.ivNeed = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.ivNoNeed = Utils.findRequiredViewAsType(source, R.id.iv_no_need, "field 'ivNoNeed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btLeft = null;
    target.tvTitle = null;
    target.layoutNeed = null;
    target.layoutNoNeed = null;
    target.tvNeed = null;
    target.tvNoNeed = null;
    target.ivNeed = null;
    target.ivNoNeed = null;

    // Dropping the target releases the fragment and makes any later unbind hit the check above.
    this.target = null;
  }
}
