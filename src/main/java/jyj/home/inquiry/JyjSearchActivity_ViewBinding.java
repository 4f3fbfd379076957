/*
 * Binds four views of the search activity to its fields by id: two ImageViews, a MagicIndicator
 * and a FrameLayout. Construction throws if any id is missing or has another view type, and unbind
 * nulls all four.
 */
package jyj.home.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.FrameLayout;
import android.widget.ImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Puts the activity's views into its fields (ids of its own layout) and clears them in unbind().
 */
public class JyjSearchActivity_ViewBinding<T extends JyjSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjSearchActivity_ViewBinding(T target) {
    // The activity's content must be set first, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyjSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.flayout_guide, "field 'mLayoutGuide'", FrameLayout.class);
    target.mIvGuide06 = Utils.findRequiredViewAsType(source, R.id.iv_guide_06, "field 'mIvGuide06'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mMagicIndicator = null;
    target.mLayoutGuide = null;
    target.mIvGuide06 = null;

    // Clearing the target is what makes a repeated unbind fail.
    this.target = null;
  }
}
