/*
 * Fills a JyjUserInquiryFragment's list and empty-text fields from its inflated view; each lookup
 * throws if its id is absent or the view found is of another class. unbind nulls both fields and
 * may run only once.
 */
package jyj.user.inquiry.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

/**
 * Binds the inquiry list page: its pull-to-refresh list and empty text.
 */
public class JyjUserInquiryFragment_ViewBinding<T extends JyjUserInquiryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjUserInquiryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.ptl_inquiry, "field 'mListView'", PullToRefreshListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
