/*
 * Connects the eight view fields of JyjInvoiceFragment and disconnects them again. The constructor
 * looks each id up under source and assigns it, cast to the field's declared type, so
 * JyjInvoiceFragment.initView can use the fields only after this has run. unbind reverses the work
 * by nulling every field and then the stored target.
 */
package jyj.order;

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

public class JyjInvoiceFragment_ViewBinding<T extends JyjInvoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjInvoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or has the wrong class,
    // naming the field in its message.
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'btLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'tvTitle'", TextView.class);
    target.layoutNeed = Utils.findRequiredViewAsType(source, R.id.layout_need, "field 'layoutNeed'", LinearLayout.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.ivNeed = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.layoutNoNeed = Utils.findRequiredViewAsType(source, R.id.layout_no_need, "field 'layoutNoNeed'", LinearLayout.class);
    target.tvNoNeed = Utils.findRequiredViewAsType(source, R.id.tv_no_need, "field 'tvNoNeed'", TextView.class);
    target.ivNoNeed = Utils.findRequiredViewAsType(source, R.id.iv_no_need, "field 'ivNoNeed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btLeft = null;
    target.tvTitle = null;
    target.layoutNeed = null;
    target.tvNeed = null;
    target.ivNeed = null;
    target.layoutNoNeed = null;
    target.tvNoNeed = null;
    target.ivNoNeed = null;

    // Clearing target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
