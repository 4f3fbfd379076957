/*
 * Connects six JyjSelectCarModelFragment fields (indexBarView, textViewChar, listview, viewEmpty,
 * layoutAll and leftButton) to views found by id in the given layout, and nulls them again in
 * unbind. Because findRequiredViewAsType is used, a missing view or one of the wrong type fails
 * during construction instead of leaving a null field.
 */
package jyj.goods.list.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;
import com.yy.common.view.YYIndexBarView;

public class JyjSelectCarModelFragment_ViewBinding<T extends JyjSelectCarModelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JyjSelectCarModelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Construction is marked @UiThread and must finish before any of these fields is read.
    target.indexBarView = Utils.findRequiredViewAsType(source, R.id.indexBarView, "field 'indexBarView'", YYIndexBarView.class);
    target.textViewChar = Utils.findRequiredViewAsType(source, R.id.textview_char, "field 'textViewChar'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView_all, "field 'listview'", ExpandableListView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", FrameLayout.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'leftButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexBarView = null;
    target.textViewChar = null;
    target.listview = null;
    target.viewEmpty = null;
    target.layoutAll = null;
    target.leftButton = null;

    this.target = null;
  }
}
