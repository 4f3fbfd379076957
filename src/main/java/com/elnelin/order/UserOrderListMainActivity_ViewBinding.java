/*
 * Connects the activity's six view fields to views found by id under a source view and clears them
 * again on unbind. The constructor stores the target, then looks up each view with ButterKnife's
 * required lookup, which throws with the quoted field description when the id is missing or the
 * view has another type. unbind nulls the same fields and the stored target, so it can succeed
 * only once.
 */
package com.elnelin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class UserOrderListMainActivity_ViewBinding<T extends UserOrderListMainActivity> implements Unbinder {
    protected T target;

    /**
     * Must be called on the UI thread, and its ids come from com.elleto.b2bautozimall R, the same
     * R class the activity uses for its layout and checked ids.
     */
    @UiThread
    public UserOrderListMainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.radioOrderAll = Utils.findRequiredViewAsType(source, R.id.radio_order_all, "field 'radioOrderAll'", RadioButton.class);
        target.radioOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.radio_order_wait_pay, "field 'radioOrderWaitPay'", RadioButton.class);
        target.radioOrderWaitReceipt = Utils.findRequiredViewAsType(source, R.id.radio_order_wait_receipt, "field 'radioOrderWaitReceipt'", RadioButton.class);
        target.radioOrderReturnGoods = Utils.findRequiredViewAsType(source, R.id.radio_order_return_goods, "field 'radioOrderReturnGoods'", RadioButton.class);
        target.radiogroupOrderState = Utils.findRequiredViewAsType(source, R.id.radiogroup_order_state, "field 'radiogroupOrderState'", RadioGroup.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of a successful unbind, so a second call lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radioOrderAll = null;
        target.radioOrderWaitPay = null;
        target.radioOrderWaitReceipt = null;
        target.radioOrderReturnGoods = null;
        target.radiogroupOrderState = null;
        target.mVpContent = null;

        // Dropping the reference releases the activity and makes any later unbind call fail at the
        // check above.
        this.target = null;
    }
}
