/*
 * Binds the model page's views into target on construction and releases them in unbind; a second
 * unbind throws because target is already null.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

/** Binds the car model page to the ids of fitting_car_model_page and of its onClick. */
public class FilterBrandCarTwoFragment_ViewBinding<T extends FilterBrandCarTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FilterBrandCarTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'leftButton'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'titleView'", TextView.class);
    // The list must be a PullToRefreshListView; a plain ListView under this id fails the cast.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
    // Both sort options are bound as TextView, so any TextView subclass, such as a RadioButton,
    // passes this check.
    target.radioModel = Utils.findRequiredViewAsType(source, R.id.radio_order_model, "field 'radioModel'", TextView.class);
    target.radioEmission = Utils.findRequiredViewAsType(source, R.id.radio_order_emission, "field 'radioEmission'", TextView.class);
    // viewEmpty must be a TextView too; the binding only finds it and sets nothing on it.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftButton = null;
    target.titleView = null;
    target.listView = null;
    target.radioModel = null;
    target.radioEmission = null;
    target.viewEmpty = null;

    // Done last, so the field clears above run only while target is still set.
    this.target = null;
  }
}
