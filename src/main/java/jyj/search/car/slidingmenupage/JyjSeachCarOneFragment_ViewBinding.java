/*
 * Binds JyjSeachCarOneFragment's view fields for ButterKnife. The constructor finds each view by
 * id in the inflated layout and stores it in the matching field of the target. unbind later clears
 * those fields and drops the target. Each required lookup fails when its id is missing from the
 * layout, quoting the field name in the error.
 */
package jyj.search.car.slidingmenupage;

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

public class JyjSeachCarOneFragment_ViewBinding<T extends JyjSeachCarOneFragment> implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public JyjSeachCarOneFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.leftButton = Utils.findRequiredViewAsType(view, R.id.yy_navigation_bar_left_button, "field 'leftButton'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(view, R.id.yy_navigation_bar_title, "field 'titleView'", TextView.class);
    target.childListView = Utils.findRequiredViewAsType(view, R.id.child_listview, "field 'childListView'", ListView.class);
    target.allCar = Utils.findRequiredViewAsType(view, R.id.allCar, "field 'allCar'", LinearLayout.class);
    // viewNavBar is typed as plain View, so no cast is requested.
    target.viewNavBar = Utils.findRequiredView(view, R.id.nav_bar, "field 'viewNavBar'");
    target.tvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment drop its references to the destroyed view hierarchy.
    target.leftButton = null;
    target.titleView = null;
    target.childListView = null;
    target.allCar = null;
    target.viewNavBar = null;
    target.tvBack = null;

    this.target = null;
  }
}
