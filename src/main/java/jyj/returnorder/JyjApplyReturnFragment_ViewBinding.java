/*
 * Connects the five view fields of JyjApplyReturnFragment to views found under a root view, and
 * disconnects them again. The constructor fills the target's fields once. unbind() sets them back
 * to null and drops the target, so it can run only once per binding.
 */
package jyj.returnorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

public class JyjApplyReturnFragment_ViewBinding<T extends JyjApplyReturnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjApplyReturnFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required ButterKnife lookup that fails with an exception naming the field
    // when the id is missing from the layout or the view has another type, so a layout change
    // breaks binding at once.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.textviewSelectAll = Utils.findRequiredViewAsType(source, R.id.textview_select_all, "field 'textviewSelectAll'", TextView.class);
    target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'textviewPrice'", TextView.class);
    target.textviewPaySelected = Utils.findRequiredViewAsType(source, R.id.textview_pay_selected, "field 'textviewPaySelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, because the last step below clears
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEmpty = null;
    target.listview = null;
    target.textviewSelectAll = null;
    target.textviewPrice = null;
    target.textviewPaySelected = null;

    this.target = null;
  }
}
