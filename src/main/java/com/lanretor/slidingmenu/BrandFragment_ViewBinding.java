/*
 * Finds the brand page's views under source and writes them into target's fields on construction.
 * unbind then clears those fields and drops target, throwing if it is called a second time. Build
 * the binding on the UI thread after the view exists.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autozi.commonwidget.Floating.AppFloatingExpandableListView;
import com.yy.common.view.YYIndexBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds BrandFragment's views from its layout mall_brand_all_page_fragment. The back button and
 * the all-brands row take the ids that the fragment's onClick compares.
 */
public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another class, so a layout change surfaces here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'titleView'", TextView.class);
    target.indexBarView = Utils.findRequiredViewAsType(source, R.id.indexBarView, "field 'indexBarView'", YYIndexBarView.class);
    target.textViewChar = Utils.findRequiredViewAsType(source, R.id.textview_selector, "field 'textViewChar'", TextView.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'leftButton'", Button.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.cell_brand_all, "field 'viewAll'", LinearLayout.class);
    // The view under listView_all must be an AppFloatingExpandableListView or a subclass for this
    // cast to pass.
    target.listviewAll = Utils.findRequiredViewAsType(source, R.id.listView_all, "field 'listviewAll'", AppFloatingExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.indexBarView = null;
    target.textViewChar = null;
    target.leftButton = null;
    target.viewEmpty = null;
    target.viewAll = null;
    target.listviewAll = null;

    // Clearing target last makes a repeated unbind hit the check above.
    this.target = null;
  }
}
