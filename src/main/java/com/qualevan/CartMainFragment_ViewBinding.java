/*
 * Binds the tab_view view into the fragment's mTabView when constructed. unbind() clears that
 * field and the target, so a second unbind() throws.
 */
package com.qualevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.tabview.TabView;
import com.elleto.b2bautozimall.R;

public class CartMainFragment_ViewBinding<T extends CartMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CartMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TabView; the quoted
    // string names the field in that message.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", TabView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabView = null;

    this.target = null;
  }
}
