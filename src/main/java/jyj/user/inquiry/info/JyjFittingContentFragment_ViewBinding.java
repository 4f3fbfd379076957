/*
 * Looks up the six views of a JyjFittingContentFragment in its inflated layout, stores them in the
 * fragment's fields and clears them again on unbind. The constructor runs once per created view,
 * and unbind may follow only once; a second unbind throws.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds the part content page: the three images its onClick compares (image1..3) and the amount,
 * OE and note texts.
 */
public class JyjFittingContentFragment_ViewBinding<T extends JyjFittingContentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjFittingContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view found is not of the given
    // class, so a layout that lacks one of these ids fails here rather than later.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOE'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tvCount = null;
    target.tvOE = null;
    target.tvNote = null;

    this.target = null;
  }
}
