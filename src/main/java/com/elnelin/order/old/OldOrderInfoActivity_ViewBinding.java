/*
 * Looks up each view that OldOrderInfoActivity uses inside a source view and stores it in the
 * activity's matching field, then sets those fields back to null on unbind. The constructor needs
 * the layout already in place in source. Unbind can run only once, because it drops its target at
 * the end.
 */
package com.elnelin.order.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OldOrderInfoActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OldOrderInfoActivity_ViewBinding<T extends OldOrderInfoActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws as soon as its id is missing from source or holds another view type, and
   * the message names the field given in the third argument.
   */
  @UiThread
  public OldOrderInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount, "field 'textDiscount'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.text_total_money, "field 'textTotalMoney'", TextView.class);
    target.textviewOrderTime = Utils.findRequiredViewAsType(source, R.id.textview_order_time, "field 'textviewOrderTime'", TextView.class);
    target.textDiscountMoney = Utils.findRequiredViewAsType(source, R.id.text_discount_money, "field 'textDiscountMoney'", TextView.class);
    target.viewCoupons = Utils.findRequiredViewAsType(source, R.id.view_coupons, "field 'viewCoupons'", CellView.class);
    target.viewTotalMoney = Utils.findRequiredViewAsType(source, R.id.view_total_money, "field 'viewTotalMoney'", CellView.class);
    target.viewDispatch = Utils.findRequiredViewAsType(source, R.id.view_dispatch, "field 'viewDispatch'", CellView.class);
    target.viewCouponsPrice = Utils.findRequiredViewAsType(source, R.id.view_coupons_price, "field 'viewCouponsPrice'", CellView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    // Field and id names differ here: the cancel and commit buttons are bound to the
    // textview_cancel and textview_commit ids, and both are read as TextView.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.textview_cancel, "field 'btnCancel'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.textview_commit, "field 'btnCommit'", TextView.class);
    target.cellSettleType = Utils.findRequiredViewAsType(source, R.id.cell_settle_type, "field 'cellSettleType'", CellView.class);
    target.cellShippingType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'cellShippingType'", CellView.class);
    // The button row is typed as LinearLayout, so the layout must put that class or a subclass at
    // this id.
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.textGiftInfo = Utils.findRequiredViewAsType(source, R.id.text_gift_info, "field 'textGiftInfo'", TextView.class);
    target.textPromotionFlag = Utils.findRequiredViewAsType(source, R.id.text_promotion_flag, "field 'textPromotionFlag'", TextView.class);
    target.textConnector = Utils.findRequiredViewAsType(source, R.id.text_connector, "field 'textConnector'", TextView.class);
    target.textConnectorPhone = Utils.findRequiredViewAsType(source, R.id.text_connector_phone, "field 'textConnectorPhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textOrderHeaderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_header_status, "field 'textOrderHeaderStatus'", TextView.class);
    // The trace link is bound to textview_order_trace, not to an id that matches its field name.
    target.textTrace = Utils.findRequiredViewAsType(source, R.id.textview_order_trace, "field 'textTrace'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.text_unit_price, "field 'textUnitPrice'", TextView.class);
    // Bound without a type check, so layoutGoods is a plain View and any view class may sit at
    // this id.
    target.layoutGoods = Utils.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set back to null so the activity no longer holds its views; every field set in
    // the constructor is cleared below.
    target.textQuantity = null;
    target.textDiscount = null;
    target.textTotalMoney = null;
    target.textviewOrderTime = null;
    target.textDiscountMoney = null;
    target.viewCoupons = null;
    target.viewTotalMoney = null;
    target.viewDispatch = null;
    target.viewCouponsPrice = null;
    target.textDesc = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.cellSettleType = null;
    target.cellShippingType = null;
    target.llBottomButton = null;
    target.imageLogo = null;
    target.textGiftInfo = null;
    target.textPromotionFlag = null;
    target.textConnector = null;
    target.textConnectorPhone = null;
    target.textAddress = null;
    target.textOrderHeaderStatus = null;
    target.textTrace = null;
    target.textUnitPrice = null;
    target.layoutGoods = null;

    // Clearing the target makes the guard above trip on any later call.
    this.target = null;
  }
}
