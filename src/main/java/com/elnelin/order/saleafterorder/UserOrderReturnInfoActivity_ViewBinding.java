/*
 * Finds each view of UserOrderReturnInfoActivity inside a given root by resource id, checks its
 * type and stores it in the matching activity field. unbind later clears those fields. The
 * constructor is marked for the UI thread and expects the layout to be in source already. unbind
 * may run once, and any later call throws.
 */
package com.elnelin.order.saleafterorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

/**
 * Typed by T so it accepts the activity or any subclass of it; the unchecked warnings from the
 * typed lookups are suppressed.
 */
@SuppressWarnings("unchecked")
public class UserOrderReturnInfoActivity_ViewBinding<T extends UserOrderReturnInfoActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each lookup throws if the id is absent from source or the view has the wrong class. The
     * quoted field name is used in that error message, so a failure names the field that could not
     * be bound.
     */
    @UiThread
    public UserOrderReturnInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.textOrderId = Utils.findRequiredViewAsType(source, R.id.textview_order_id, "field 'textOrderId'", TextView.class);
        target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.textview_order_status, "field 'textOrderStatus'", TextView.class);
        target.textReturnMoney = Utils.findRequiredViewAsType(source, R.id.textView_return_money, "field 'textReturnMoney'", TextView.class);
        // layoutGoods is kept as a plain View, so only its presence is checked, not its class.
        target.layoutGoods = Utils.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageview_logo, "field 'imageLogo'", ImageView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textview_desc, "field 'textDesc'", TextView.class);
        target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textview_unit_price, "field 'textUnitPrice'", TextView.class);
        target.textQuantity = Utils.findRequiredViewAsType(source, R.id.textview_quantity, "field 'textQuantity'", TextView.class);
        target.textGiftInfo = Utils.findRequiredViewAsType(source, R.id.textview_goods_gift, "field 'textGiftInfo'", TextView.class);
        target.textDiscountMoney = Utils.findRequiredViewAsType(source, R.id.textview_discount_money, "field 'textDiscountMoney'", TextView.class);
        target.textTraceLast = Utils.findRequiredViewAsType(source, R.id.textview_order_trace_last, "field 'textTraceLast'", TextView.class);
        target.textSellerStockChangeQuantity = Utils.findRequiredViewAsType(source, R.id.textview_sellerStockChangeQuantity, "field 'textSellerStockChangeQuantity'", TextView.class);
        target.cellSettleType = Utils.findRequiredViewAsType(source, R.id.cell_pay_type, "field 'cellSettleType'", CellView.class);
        target.cellShippingType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'cellShippingType'", CellView.class);
        target.textTrace = Utils.findRequiredViewAsType(source, R.id.textview_order_trace, "field 'textTrace'", TextView.class);
        target.layoutTrace = Utils.findRequiredViewAsType(source, R.id.layout_order_trace, "field 'layoutTrace'", RelativeLayout.class);
        target.textViewOrderTime = Utils.findRequiredViewAsType(source, R.id.textview_order_time, "field 'textViewOrderTime'", TextView.class);
        target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textview_delete, "field 'textViewDelete'", TextView.class);
        target.viewReturnMoney = Utils.findRequiredViewAsType(source, R.id.cell_return_money, "field 'viewReturnMoney'", CellView.class);
        target.viewGoodsCoupons = Utils.findRequiredViewAsType(source, R.id.cell_Coupons, "field 'viewGoodsCoupons'", CellView.class);
        target.viewCouponsPrice = Utils.findRequiredViewAsType(source, R.id.cell_Coupons_price, "field 'viewCouponsPrice'", CellView.class);
        target.viewDispatchMoney = Utils.findRequiredViewAsType(source, R.id.cell_dispatch_money, "field 'viewDispatchMoney'", CellView.class);
        target.frameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.fl_order_bottom, "field 'frameLayoutBottom'", FrameLayout.class);
        target.textViewOrderOrigin = Utils.findRequiredViewAsType(source,R.id.textview_order_origin,"field 'textViewOrderOrigin'",TextView.class);
    }

    /**
     * Overrides must call this. It nulls every bound field so the activity stops referring to the
     * views after unbinding.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textOrderId = null;
        target.textOrderStatus = null;
        target.textReturnMoney = null;
        target.layoutGoods = null;
        target.imageLogo = null;
        target.textDesc = null;
        target.textUnitPrice = null;
        target.textQuantity = null;
        target.textGiftInfo = null;
        target.textDiscountMoney = null;
        target.textTraceLast = null;
        target.textSellerStockChangeQuantity = null;
        target.cellSettleType = null;
        target.cellShippingType = null;
        target.textTrace = null;
        target.layoutTrace = null;
        target.textViewOrderTime = null;
        target.textViewDelete = null;
        target.viewReturnMoney = null;
        target.viewGoodsCoupons = null;
        target.viewCouponsPrice = null;
        target.viewDispatchMoney = null;
        target.frameLayoutBottom = null;
        target.textViewOrderOrigin = null;

        this.target = null;
    }
}
