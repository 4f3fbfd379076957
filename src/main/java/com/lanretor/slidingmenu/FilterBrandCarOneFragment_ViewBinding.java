/*
 * Looks up the series page's views under source and stores them in target's fields when
 * constructed. unbind nulls the same fields and target, after which a second call throws.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/** Binds the car series page to the ids of car_brand_item and of its onClick. */
public class FilterBrandCarOneFragment_ViewBinding<T extends FilterBrandCarOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FilterBrandCarOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // allCar is typed LinearLayout, so the view under allCar must be that class or a subclass, or
    // this lookup throws and names the field.
    target.allCar = Utils.findRequiredViewAsType(source, R.id.allCar, "field 'allCar'", LinearLayout.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'leftButton'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'titleView'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.textview_label, "field 'tvLabel'", TextView.class);
    // childListView is a plain ListView, unlike the pull-to-refresh list bound for the model page.
    target.childListView = Utils.findRequiredViewAsType(source, R.id.child_listview, "field 'childListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allCar = null;
    target.leftButton = null;
    target.titleView = null;
    target.tvLabel = null;
    target.childListView = null;

    // Nulling target is what makes the next unbind fail fast.
    this.target = null;
  }
}
