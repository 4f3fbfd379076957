/*
 * Binds the five views of the brand series panel into the fragment's fields by id and nulls them
 * on unbind; the fragment's click handler compares against button_left and allCar, the ids bound
 * here to leftButton and allCar.
 */
package jyj.goods.list.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjCarOneFragment_ViewBinding<T extends JyjCarOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjCarOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftButton = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'leftButton'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'titleView'", TextView.class);
    target.childListView = Utils.findRequiredViewAsType(source, R.id.child_listview, "field 'childListView'", ListView.class);
    // mLayout, bound from llallCar, is the row the fragment hides for "ask_order", while allCar is
    // the row whose click picks the whole brand.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.llallCar, "field 'mLayout'", LinearLayout.class);
    target.allCar = Utils.findRequiredViewAsType(source, R.id.allCar, "field 'allCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftButton = null;
    target.titleView = null;
    target.childListView = null;
    target.mLayout = null;
    target.allCar = null;

    this.target = null;
  }
}
