/*
 * Connects JyjCategoryFragment's four view fields to views looked up by id in the given layout,
 * and clears them again. The constructor fills the fields; unbind nulls them and then the target,
 * so calling unbind a second time throws IllegalStateException.
 */
package jyj.goods.list.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjCategoryFragment_ViewBinding<T extends JyjCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.listViewMaintain = Utils.findRequiredViewAsType(source, R.id.listview_maintain, "field 'listViewMaintain'", ExpandableListView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.cell_order_all, "field 'viewAll'", LinearLayout.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", TextView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listViewMaintain = null;
    target.viewAll = null;
    target.buttonLeft = null;
    target.viewEmpty = null;

    this.target = null;
  }
}
