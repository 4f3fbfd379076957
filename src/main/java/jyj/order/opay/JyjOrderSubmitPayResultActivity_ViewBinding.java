/*
 * Binds nine views of the single pay result screen to the activity's fields by id, and releases
 * them later. The constructor runs on the UI thread and takes the inflated root as source. unbind
 * nulls every field it set and clears target, so a second call throws.
 */
package jyj.order.opay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjOrderSubmitPayResultActivity_ViewBinding<T extends JyjOrderSubmitPayResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjOrderSubmitPayResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws, quoting the field description, when the id is missing from source or the
    // view has another type, so every id listed here must exist in the layout.
    target.textViewSuccess = Utils.findRequiredViewAsType(source, R.id.textView_result_success, "field 'textViewSuccess'", TextView.class);
    target.textViewfail = Utils.findRequiredViewAsType(source, R.id.textView_result_fail, "field 'textViewfail'", TextView.class);
    target.textViewHeaderId = Utils.findRequiredViewAsType(source, R.id.textView_header_id, "field 'textViewHeaderId'", TextView.class);
    target.textViewHeaderIdTitle = Utils.findRequiredViewAsType(source, R.id.textView_header_id_title, "field 'textViewHeaderIdTitle'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'textViewMoney'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fial_reason, "field 'tvFailReason'", TextView.class);
    target.button_Commit = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'button_Commit'", Button.class);
    target.button_Commit1 = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'button_Commit1'", Button.class);
    target.mLinearLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLinearLayoutOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check catch a repeated unbind. Subclasses that override unbind
    // must call it, as the annotation requires.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewSuccess = null;
    target.textViewfail = null;
    target.textViewHeaderId = null;
    target.textViewHeaderIdTitle = null;
    target.textViewMoney = null;
    target.tvFailReason = null;
    target.button_Commit = null;
    target.button_Commit1 = null;
    target.mLinearLayoutOrder = null;

    this.target = null;
  }
}
