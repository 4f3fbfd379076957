/*
 * Looks up four required views in the source view and writes them into the activity's fields.
 * unbind clears those fields and then the target, so a binding can be cleared only once.
 */
package com.daltatix.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.topnewgrid.DragGridView;
import com.elleto.b2bautozimall.R;

/**
 * Binds MainCustomCategoryActivity's views (the activity sets its own click listeners). The ids are
 * those of its layout subscribe_main_categary_activity and of its onClick comparisons.
 */
public class MainCustomCategoryActivity_ViewBinding<T extends MainCustomCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainCustomCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from source or
    // the view is of another type.
    target.mSelGridView = Utils.findRequiredViewAsType(source, R.id.gv_nav_selected, "field 'mSelGridView'", DragGridView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_nav_all, "field 'mGridView'", GridView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelGridView = null;
    target.mGridView = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    this.target = null;
  }
}
