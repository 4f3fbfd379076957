/*
 * Attaches JyjUserInquiryInfoIngFragment's detail list and cancel text by id from its inflated
 * layout. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjUserInquiryInfoIngFragment_ViewBinding<T extends JyjUserInquiryInfoIngFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjUserInquiryInfoIngFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvInfoMore = Utils.findRequiredViewAsType(source, R.id.lv_infomore, "field 'mLvInfoMore'", ListView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; after it runs, both fields are null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvInfoMore = null;
    target.mTvCancel = null;

    this.target = null;
  }
}
