/*
 * Wires a JyjInquiryFragment to its inflated layout by filling the fragment's header view fields
 * and routing taps on btn_commit to the fragment's onViewClicked. unbind undoes both, nulling each
 * field and removing the click listener, and it may be called only once per binding.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds the inquiry detail page's header views. Clicks on btn_commit (cancel or republish) go to
 * onViewClicked, the id that method compares.
 */
public class JyjInquiryFragment_ViewBinding<T extends JyjInquiryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set, because the fragment's btnCommit field is
   * already null by then.
   */
  private View view_btn_commit;

  @UiThread
  public JyjInquiryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutFlag = Utils.findRequiredViewAsType(source, R.id.layout_flag, "field 'layoutFlag'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvFlagLeft = Utils.findRequiredViewAsType(source, R.id.tv_flag_left, "field 'tvFlagLeft'", TextView.class);
    target.tvFlagRight = Utils.findRequiredViewAsType(source, R.id.tv_flag_right, "field 'tvFlagRight'", TextView.class);
    target.tvFittingFlag = Utils.findRequiredViewAsType(source, R.id.tv_fitting_flag, "field 'tvFittingFlag'", TextView.class);
    // Looked up as a plain View first so that the same object gets both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view_btn_commit = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFlag = null;
    target.tvName = null;
    target.tvVin = null;
    target.tvTime = null;
    target.tvQuality = null;
    target.tvCode = null;
    target.tvBill = null;
    target.tvFlagLeft = null;
    target.tvFlagRight = null;
    target.tvFittingFlag = null;
    target.btnCommit = null;

    view_btn_commit.setOnClickListener(null);
    view_btn_commit = null;

    this.target = null;
  }
}
