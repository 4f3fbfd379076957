/*
 * Butter Knife binding for the order payment screen. The constructor finds six required views by
 * id in source and assigns them to the activity's fields. unbind nulls those fields and the target
 * reference, so it can run only once.
 */
package jyj.order.opay;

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

public class JyjOrderSubmitPayForOrdersActivity_ViewBinding<T extends JyjOrderSubmitPayForOrdersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjOrderSubmitPayForOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout, text and image views are cast to the field types declared in the activity.
    target.layoutSettleType = Utils.findRequiredViewAsType(source, R.id.layout_settle_type, "field 'layoutSettleType'", LinearLayout.class);
    target.textViewAllMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_all_money, "field 'textViewAllMoney'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'textViewMoney'", TextView.class);
    target.textViewBankName = Utils.findRequiredViewAsType(source, R.id.textView_bank_name, "field 'textViewBankName'", TextView.class);
    target.imageViewPayIcon = Utils.findRequiredViewAsType(source, R.id.imageView_pay_icon, "field 'imageViewPayIcon'", ImageView.class);
    // button_commit is the id that the activity's onClick treats as submitting payment.
    target.button_Commit = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'button_Commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSettleType = null;
    target.textViewAllMoney = null;
    target.textViewMoney = null;
    target.textViewBankName = null;
    target.imageViewPayIcon = null;
    target.button_Commit = null;

    // Dropping the target last marks these bindings as cleared.
    this.target = null;
  }
}
