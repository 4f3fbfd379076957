/*
 * Looks up each view that OldOrderReturnInfoActivity uses inside a source view and stores it in
 * the activity's matching field, then sets those fields back to null on unbind. The constructor
 * needs the layout already in place in source. Unbind can run only once, because it drops its
 * target at the end.
 */
package com.elnelin.order.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds OldOrderReturnInfoActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class OldOrderReturnInfoActivity_ViewBinding<T extends OldOrderReturnInfoActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws as soon as its id is missing or holds another view type, and the message
   * names the field given in the third argument.
   */
  @UiThread
  public OldOrderReturnInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
    target.textReturnMoney = Utils.findRequiredViewAsType(source, R.id.text_return_money, "field 'textReturnMoney'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    // The delete control is bound to the textview_delete id and read as TextView.
    target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textview_delete, "field 'textViewDelete'", TextView.class);
    target.viewReturnMoney = Utils.findRequiredViewAsType(source, R.id.view_return_money, "field 'viewReturnMoney'", CellView.class);
    target.viewDispatchMoney = Utils.findRequiredViewAsType(source, R.id.view_dispatch_money, "field 'viewDispatchMoney'", CellView.class);
    // The bottom area is typed as FrameLayout, so the layout must put that class or a subclass at
    // this id.
    target.frameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'frameLayoutBottom'", FrameLayout.class);
    // The trace link uses textview_order_trace, the same id the order info binding reads for its
    // trace field.
    target.textTrace = Utils.findRequiredViewAsType(source, R.id.textview_order_trace, "field 'textTrace'", TextView.class);
    target.textViewOrderTime = Utils.findRequiredViewAsType(source, R.id.text_view_order_time, "field 'textViewOrderTime'", TextView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textViewOrderOrigin = Utils.findRequiredViewAsType(source, R.id.text_view_order_origin, "field 'textViewOrderOrigin'", TextView.class);
    // Bound without a type check, so layoutGoods is a plain View and any view class may sit at
    // this id.
    target.layoutGoods = Utils.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.text_unit_price, "field 'textUnitPrice'", TextView.class);
    target.textSellerStockChangeQuantity = Utils.findRequiredViewAsType(source, R.id.text_seller_stock_change_quantity, "field 'textSellerStockChangeQuantity'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.viewCouponsPrice = Utils.findRequiredViewAsType(source, R.id.view_coupons_price, "field 'viewCouponsPrice'", CellView.class);
    target.viewGoodsCoupons = Utils.findRequiredViewAsType(source, R.id.view_goods_coupons, "field 'viewGoodsCoupons'", CellView.class);
    target.textDiscountMoney = Utils.findRequiredViewAsType(source, R.id.text_discount_money, "field 'textDiscountMoney'", TextView.class);
    target.textGiftInfo = Utils.findRequiredViewAsType(source, R.id.text_gift_info, "field 'textGiftInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set back to null so the activity no longer holds its views; every field set in
    // the constructor is cleared below.
    target.textOrderStatus = null;
    target.textReturnMoney = null;
    target.imageLogo = null;
    target.textViewDelete = null;
    target.viewReturnMoney = null;
    target.viewDispatchMoney = null;
    target.frameLayoutBottom = null;
    target.textTrace = null;
    target.textViewOrderTime = null;
    target.textOrderId = null;
    target.textViewOrderOrigin = null;
    target.layoutGoods = null;
    target.textDesc = null;
    target.textUnitPrice = null;
    target.textSellerStockChangeQuantity = null;
    target.textQuantity = null;
    target.viewCouponsPrice = null;
    target.viewGoodsCoupons = null;
    target.textDiscountMoney = null;
    target.textGiftInfo = null;

    // Clearing the target makes the guard above trip on any later call.
    this.target = null;
  }
}
