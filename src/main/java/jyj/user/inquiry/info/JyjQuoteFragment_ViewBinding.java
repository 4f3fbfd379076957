/*
 * Attaches JyjQuoteFragment's empty-state text and its pull-to-refresh list to views found by id
 * in the inflated layout. Utils.findRequiredViewAsType fails if a view is missing or has the wrong
 * type.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

public class JyjQuoteFragment_ViewBinding<T extends JyjQuoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjQuoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'viewEmpty'", TextView.class);
    target.ptlInquiry = Utils.findRequiredViewAsType(source, R.id.ptl_inquiry, "field 'ptlInquiry'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEmpty = null;
    target.ptlInquiry = null;

    this.target = null;
  }
}
