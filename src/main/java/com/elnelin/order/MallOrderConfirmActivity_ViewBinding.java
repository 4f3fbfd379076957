/*
 * Binds MallOrderConfirmActivity's view fields to views in its layout under ButterKnife's Unbinder
 * contract. The constructor looks up each field by resource id inside source and assigns it onto
 * the target. unbind sets the same fields back to null and then drops its own target reference.
 * Because the fields are assigned directly, they must be visible from this package. The
 * constructor is marked for the UI thread, and unbind works once: a second call throws.
 */
package com.elnelin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

public class MallOrderConfirmActivity_ViewBinding<T extends MallOrderConfirmActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MallOrderConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field description is used in that error message. The layout
    // therefore must contain every id listed here.
    target.textPayMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'textPayMoney'", TextView.class);
    target.mConnectorPhone = Utils.findRequiredViewAsType(source, R.id.textview_connector_phone, "field 'mConnectorPhone'", TextView.class);
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'btLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'tvTitle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textName'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textEmpty'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textview_order_address, "field 'textAddress'", TextView.class);
    target.viewIsInvoice = Utils.findRequiredViewAsType(source, R.id.cell_is_invoice, "field 'viewIsInvoice'", CellView.class);
    target.viewPayType = Utils.findRequiredViewAsType(source, R.id.cell_pay_type, "field 'viewPayType'", CellView.class);
    target.cellDeliveryType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'cellDeliveryType'", CellView.class);
    target.viewDiscount = Utils.findRequiredViewAsType(source, R.id.cell_discount, "field 'viewDiscount'", CellView.class);
    target.cellTotalMoney = Utils.findRequiredViewAsType(source, R.id.cell_all_price, "field 'cellTotalMoney'", CellView.class);
    target.cellServicePrice = Utils.findRequiredViewAsType(source, R.id.cell_service_price, "field 'cellServicePrice'", CellView.class);
    target.cellTicketAmt = Utils.findRequiredViewAsType(source, R.id.cell_Coupons, "field 'cellTicketAmt'", CellView.class);
    target.cellDiscountMoney = Utils.findRequiredViewAsType(source, R.id.cell_Coupons_price, "field 'cellDiscountMoney'", CellView.class);
    target.viewDispatch = Utils.findRequiredViewAsType(source, R.id.cell_dispatch, "field 'viewDispatch'", CellView.class);
    target.layoutUserAddress = Utils.findRequiredViewAsType(source, R.id.layout_user_select, "field 'layoutUserAddress'", LinearLayout.class);
    // viewOrderSubmit is looked up without a class check, so any View found under this id is
    // accepted.
    target.viewOrderSubmit = Utils.findRequiredView(source, R.id.textview_order_submit, "field 'viewOrderSubmit'");
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_adapter, "field 'layoutGoods'", AdapterLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_cart, "field 'drawerLayout'", DrawerLayout.class);
    target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.edittext_note, "field 'mEditTextNote'", EditText.class);
    target.mTvLzzf = Utils.findRequiredViewAsType(source, R.id.tv_lzzf, "field 'mTvLzzf'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be released once the layout is discarded, even while the
    // activity object is still referenced.
    target.textPayMoney = null;
    target.mConnectorPhone = null;
    target.btLeft = null;
    target.tvTitle = null;
    target.textName = null;
    target.textEmpty = null;
    target.textAddress = null;
    target.viewIsInvoice = null;
    target.viewPayType = null;
    target.cellDeliveryType = null;
    target.viewDiscount = null;
    target.cellTotalMoney = null;
    target.cellServicePrice = null;
    target.cellTicketAmt = null;
    target.cellDiscountMoney = null;
    target.viewDispatch = null;
    target.layoutUserAddress = null;
    target.viewOrderSubmit = null;
    target.layoutGoods = null;
    target.drawerLayout = null;
    target.mEditTextNote = null;
    target.mTvLzzf = null;
    target.layoutAddress = null;

    // Clearing the target last arms the guard above for any later call.
    this.target = null;
  }
}
