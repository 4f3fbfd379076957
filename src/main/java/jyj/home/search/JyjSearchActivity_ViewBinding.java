/*
 * Binds nine views of the search screen to the activity's fields: two ListViews, a Button, an
 * EditText, two TextViews, a FrameLayout, a plain View and an ImageView. unbind clears all nine.
 * Construction throws if any id is missing, or if a typed lookup finds a view of another class.
 */
package jyj.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Puts the activity's views into its fields (ids of its own layout) and clears them in unbind().
 */
public class JyjSearchActivity_ViewBinding<T extends JyjSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjSearchActivity_ViewBinding(T target) {
    // The lookups start from the decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyjSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are bound in this order, so a failure midway leaves the earlier fields set.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.buttonDel = Utils.findRequiredViewAsType(source, R.id.right_button_del, "field 'buttonDel'", Button.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    target.mFlSearchShadow = Utils.findRequiredViewAsType(source, R.id.fl_search_shadow, "field 'mFlSearchShadow'", FrameLayout.class);
    target.listviewKey = Utils.findRequiredViewAsType(source, R.id.listview_key, "field 'listviewKey'", ListView.class);
    target.viewEmptyKey = Utils.findRequiredViewAsType(source, R.id.view_empty_key, "field 'viewEmptyKey'", TextView.class);
    // layoutKey is bound as a plain View, so any view class under this id is accepted.
    target.layoutKey = Utils.findRequiredView(source, R.id.layout_key, "field 'layoutKey'");
    // The view under view_empty must be an ImageView, or the typed lookup throws.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.buttonDel = null;
    target.editText = null;
    target.tvSpinner = null;
    target.mFlSearchShadow = null;
    target.listviewKey = null;
    target.viewEmptyKey = null;
    target.layoutKey = null;
    target.viewEmpty = null;

    this.target = null;
  }
}
