/*
 * Finds SortFragment's navigation-bar button, title and list view in the inflated layout and
 * stores them in the fragment's fields, then clears them on unbind. The constructor needs the view
 * to exist already. Each lookup throws if its id is missing or the view has another type.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds SortFragment's views from its layout mall_fragment_sort (the fragment sets its own click
 * listener).
 */
public class SortFragment_ViewBinding<T extends SortFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SortFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.yyNavigationBarLeftButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'", Button.class);
    target.yyNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yyNavigationBarLeftButton = null;
    target.yyNavigationBarTitle = null;
    target.listview = null;

    this.target = null;
  }
}
