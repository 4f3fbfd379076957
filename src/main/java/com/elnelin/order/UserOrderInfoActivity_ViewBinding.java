/*
 * Binds the 28 view fields of UserOrderInfoActivity from source when constructed, and nulls the
 * same 28 in unbind, which may run only once. Each lookup but one casts to the class it names, so
 * the view at each id must be that class or a subclass. A missing id or a view of the wrong class
 * raises an exception naming the quoted field. The constructor and unbind must stay paired field
 * for field.
 */
package com.elnelin.order;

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
 * Written by hand in the generated style: binds UserOrderInfoActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class UserOrderInfoActivity_ViewBinding<T extends UserOrderInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the binding as used up,
   * which the check in unbind reads.
   */
  protected T target;

  @UiThread
  public UserOrderInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These four rows, and the settle and shipping cells below, use the CellView widget, so their
    // ids must hold CellView instances, not plain TextViews.
    target.viewCoupons = Utils.findRequiredViewAsType(source, R.id.view_coupons, "field 'viewCoupons'", CellView.class);
    target.viewCouponsPrice = Utils.findRequiredViewAsType(source, R.id.view_coupons_price, "field 'viewCouponsPrice'", CellView.class);
    target.viewDispatch = Utils.findRequiredViewAsType(source, R.id.view_dispatch, "field 'viewDispatch'", CellView.class);
    target.viewTotalMoney = Utils.findRequiredViewAsType(source, R.id.view_total_money, "field 'viewTotalMoney'", CellView.class);
    target.cellSettleType = Utils.findRequiredViewAsType(source, R.id.cell_settle_type, "field 'cellSettleType'", CellView.class);
    // The gift, promotion, contact, description and price lines are all plain TextViews.
    target.textGiftInfo = Utils.findRequiredViewAsType(source, R.id.text_gift_info, "field 'textGiftInfo'", TextView.class);
    target.textPromotionFlag = Utils.findRequiredViewAsType(source, R.id.text_promotion_flag, "field 'textPromotionFlag'", TextView.class);
    target.cellShippingType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'cellShippingType'", CellView.class);
    target.textConnectorPhone = Utils.findRequiredViewAsType(source, R.id.text_connector_phone, "field 'textConnectorPhone'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    // btnCancel and btnCommit are typed as TextView, so any TextView subclass, a Button included,
    // is accepted at these ids, and the activity's fields must be able to hold a TextView.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.textDiscountMoney = Utils.findRequiredViewAsType(source, R.id.text_discount_money, "field 'textDiscountMoney'", TextView.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount, "field 'textDiscount'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.text_unit_price, "field 'textUnitPrice'", TextView.class);
    target.textOrderHeaderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_header_status, "field 'textOrderHeaderStatus'", TextView.class);
    target.textOrderHeaderId = Utils.findRequiredViewAsType(source, R.id.text_order_header_id, "field 'textOrderHeaderId'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.text_total_money, "field 'textTotalMoney'", TextView.class);
    // textTrace is looked up at textview_order_trace, an id not named after the field; the last
    // trace line has its own id, text_trace_last.
    target.textTrace = Utils.findRequiredViewAsType(source, R.id.textview_order_trace, "field 'textTrace'", TextView.class);
    target.textviewOrderTime = Utils.findRequiredViewAsType(source, R.id.textview_order_time, "field 'textviewOrderTime'", TextView.class);
    target.textConnector = Utils.findRequiredViewAsType(source, R.id.text_connector, "field 'textConnector'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    // findRequiredView passes no class, so any view type at layout_goods is accepted and the field
    // holds it as a plain View.
    target.layoutGoods = Utils.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    // The view at ll_bottom_button must be a LinearLayout or a subclass of it, or the cast fails
    // at bind time.
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    target.textTraceLast = Utils.findRequiredViewAsType(source, R.id.text_trace_last, "field 'textTraceLast'", TextView.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'textStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound. A field added to one list needs a line
    // in the other, or the activity keeps a stale view after unbind.
    target.viewCoupons = null;
    target.viewCouponsPrice = null;
    target.viewDispatch = null;
    target.viewTotalMoney = null;
    target.cellSettleType = null;
    target.textGiftInfo = null;
    target.textPromotionFlag = null;
    target.cellShippingType = null;
    target.textConnectorPhone = null;
    target.textDesc = null;
    target.btnCancel = null;
    target.textDiscountMoney = null;
    target.textDiscount = null;
    target.textUnitPrice = null;
    target.textOrderHeaderStatus = null;
    target.textOrderHeaderId = null;
    target.textQuantity = null;
    target.textTotalMoney = null;
    target.textTrace = null;
    target.textviewOrderTime = null;
    target.textConnector = null;
    target.btnCommit = null;
    target.layoutGoods = null;
    target.imageLogo = null;
    target.textAddress = null;
    target.llBottomButton = null;
    target.textTraceLast = null;
    target.textStoreName = null;

    // Clearing target last both releases the activity and arms the check at the top.
    this.target = null;
  }
}
