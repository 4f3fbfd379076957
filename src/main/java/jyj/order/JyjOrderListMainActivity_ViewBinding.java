/*
 * Connects the order list activity to its layout. The constructor finds each view by id in the
 * given root and stores it in the activity's matching field, and unbind clears those fields again.
 * The two calls form a pair, so unbind must come after the constructor and at most once.
 */
package jyj.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjOrderListMainActivity_ViewBinding<T extends JyjOrderListMainActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws an exception naming the field if the id is missing
   * from source or the view has a different type, so a layout lacking any of these nine ids stops
   * binding.
   */
  @UiThread
  public JyjOrderListMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioOrderAll = Utils.findRequiredViewAsType(source, R.id.radio_order_all, "field 'radioOrderAll'", RadioButton.class);
    target.radioOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.radio_order_wait_pay, "field 'radioOrderWaitPay'", RadioButton.class);
    target.radioOrderWaitReceipt = Utils.findRequiredViewAsType(source, R.id.radio_order_wait_receipt, "field 'radioOrderWaitReceipt'", RadioButton.class);
    target.radioOrderReturnGoods = Utils.findRequiredViewAsType(source, R.id.radio_order_return_goods, "field 'radioOrderReturnGoods'", RadioButton.class);
    target.radiogroupOrderState = Utils.findRequiredViewAsType(source, R.id.radiogroup_order_state, "field 'radiogroupOrderState'", RadioGroup.class);
    target.ivLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'ivLeftHeaderIcon'", ImageView.class);
    target.ivRightHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_header_icon, "field 'ivRightHeaderIcon'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFrameLayout'", FrameLayout.class);
  }

  /**
   * Nulling the fields lets the views be released along with the activity; a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioOrderAll = null;
    target.radioOrderWaitPay = null;
    target.radioOrderWaitReceipt = null;
    target.radioOrderReturnGoods = null;
    target.radiogroupOrderState = null;
    target.ivLeftHeaderIcon = null;
    target.ivRightHeaderIcon = null;
    target.mVpContent = null;
    target.mFrameLayout = null;

    this.target = null;
  }
}
