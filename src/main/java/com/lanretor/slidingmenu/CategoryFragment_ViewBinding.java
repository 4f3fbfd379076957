/*
 * Binds six fields of a CategoryFragment to the views with matching ids in the inflated layout;
 * findRequiredViewAsType fails on any id that is missing or of the wrong type. unbind nulls those
 * fields and the stored target, so the fragment no longer holds the views after teardown.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listViewMaintain = Utils.findRequiredViewAsType(source, R.id.listview_maintain, "field 'listViewMaintain'", ExpandableListView.class);
    target.radioRepairStatus = Utils.findRequiredViewAsType(source, R.id.radiogroup_sos_status, "field 'radioRepairStatus'", RadioGroup.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_order_all, "field 'radioAll'", RadioButton.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.cell_order_all, "field 'viewAll'", LinearLayout.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", Button.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listViewMaintain = null;
    target.radioRepairStatus = null;
    target.radioAll = null;
    target.viewAll = null;
    target.buttonLeft = null;
    target.viewEmpty = null;

    this.target = null;
  }
}
