/*
 * Binds UserOrderInvoiceActivity's view fields when constructed and clears them in unbind. The
 * constructor looks up each id under source, casts the view, and writes it straight into the
 * target's field. unbind nulls the same fields and drops the target. The two methods must list the
 * same fields, and unbind may run only once per instance.
 */
package com.elnelin.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds UserOrderInvoiceActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class UserOrderInvoiceActivity_ViewBinding<T extends UserOrderInvoiceActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and its null check uses
   * that to catch a second call.
   */
  protected T target;

  @UiThread
  public UserOrderInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source's tree for the id and casts the view to the given class. A
    // missing id, or a view of another class, raises an exception naming the quoted field, so the
    // layout must hold all eleven views.
    target.radiogroupOInvoice = Utils.findRequiredViewAsType(source, R.id.radio_order_invoice, "field 'radiogroupOInvoice'", RadioGroup.class);
    target.radioInvoiceNot = Utils.findRequiredViewAsType(source, R.id.radio_order_invoice_not, "field 'radioInvoiceNot'", RadioButton.class);
    target.radioInvoiceIn = Utils.findRequiredViewAsType(source, R.id.radio_order_invoice_in, "field 'radioInvoiceIn'", RadioButton.class);
    target.radioInvoiceEnd = Utils.findRequiredViewAsType(source, R.id.radio_order_invoice_end, "field 'radioInvoiceEnd'", RadioButton.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'mTvOil'", TextView.class);
    target.mTvNotOil = Utils.findRequiredViewAsType(source, R.id.tv_not_oil, "field 'mTvNotOil'", TextView.class);
    // The back button comes from the pop navigation bar's id, not from an id named after the
    // field.
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.pop_navigation_bar_left_button, "field 'mLeftButton'", ImageButton.class);
    // The cast uses the class passed here, so the view at fl_right_menu must be a LinearLayout or
    // a subclass of it.
    target.mFlRightMenu = Utils.findRequiredViewAsType(source, R.id.fl_right_menu, "field 'mFlRightMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the activity holds no view after
    // unbinding; a field added there needs a line here too.
    target.radiogroupOInvoice = null;
    target.radioInvoiceNot = null;
    target.radioInvoiceIn = null;
    target.radioInvoiceEnd = null;
    target.mVpContent = null;
    target.mDrawerLayout = null;
    target.mTvAll = null;
    target.mTvOil = null;
    target.mTvNotOil = null;
    target.mLeftButton = null;
    target.mFlRightMenu = null;

    // Nulling the target last releases the activity and arms the check above.
    this.target = null;
  }
}
