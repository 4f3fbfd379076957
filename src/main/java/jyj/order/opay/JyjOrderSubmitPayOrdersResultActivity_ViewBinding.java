/*
 * Binds the five views of the multi-order pay result screen to the activity's package-visible
 * fields, and releases them later. The constructor must run on the UI thread and takes the
 * inflated root as source. unbind nulls every field and drops the target, so it may run only once
 * per binding.
 */
package jyj.order.opay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjOrderSubmitPayOrdersResultActivity_ViewBinding<T extends JyjOrderSubmitPayOrdersResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjOrderSubmitPayOrdersResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type, so the layout must contain all five ids.
    target.textViewSuccess = Utils.findRequiredViewAsType(source, R.id.textView_result_success, "field 'textViewSuccess'", TextView.class);
    target.textViewfail = Utils.findRequiredViewAsType(source, R.id.textView_result_fail, "field 'textViewfail'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'textViewMoney'", TextView.class);
    target.button_Commit = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'button_Commit'", Button.class);
    target.button_Commit1 = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'button_Commit1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewSuccess = null;
    target.textViewfail = null;
    target.textViewMoney = null;
    target.button_Commit = null;
    target.button_Commit1 = null;

    this.target = null;
  }
}
