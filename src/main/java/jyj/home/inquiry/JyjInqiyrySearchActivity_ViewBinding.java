/*
 * Binds sixteen views of the inquiry search screen to fields on the activity and clears them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one accepts any root view. Each lookup throws at construction if its id is missing or the view
 * has another type, and unbind may be called only once.
 */
package jyj.home.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Puts the activity's views into its fields (ids of its own layout) and clears them in unbind().
 */
public class JyjInqiyrySearchActivity_ViewBinding<T extends JyjInqiyrySearchActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public JyjInqiyrySearchActivity_ViewBinding(T target) {
    // The activity's content must already be set, because every lookup starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyjInqiyrySearchActivity_ViewBinding(T target, View source) {
    // Lookups run in order, so a missing id throws midway and leaves the fields before it bound.
    this.target = target;

    // The quoted text names the field in the error message raised when the view is missing or
    // mistyped.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mLayoutPjName = Utils.findRequiredViewAsType(source, R.id.layout_pj_name, "field 'mLayoutPjName'", LinearLayout.class);
    target.mEtPjOe = Utils.findRequiredViewAsType(source, R.id.et_pj_oe, "field 'mEtPjOe'", EditText.class);
    target.mRvChoosePj = Utils.findRequiredViewAsType(source, R.id.rv_choose_pj, "field 'mRvChoosePj'", RecyclerView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_pj_search, "field 'mRvSearch'", RecyclerView.class);
    target.mTvPjName = Utils.findRequiredViewAsType(source, R.id.tv_pj_name, "field 'mTvPjName'", TextView.class);
    target.mLayoutPjOe = Utils.findRequiredViewAsType(source, R.id.layout_pj_oe, "field 'mLayoutPjOe'", LinearLayout.class);
    target.mIvPjDel = Utils.findRequiredViewAsType(source, R.id.iv_pj_del, "field 'mIvPjDel'", ImageView.class);
    target.mRvCommonPj = Utils.findRequiredViewAsType(source, R.id.rv_common_pj, "field 'mRvCommonPj'", RecyclerView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayout'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made for this id.
    target.mViewSearch = Utils.findRequiredView(source, R.id.view_search, "field 'mViewSearch'");
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mIvClear = null;
    target.mTvLeft = null;
    target.mLayoutPjName = null;
    target.mEtPjOe = null;
    target.mRvChoosePj = null;
    target.mLayoutSearch = null;
    target.mRvSearch = null;
    target.mTvPjName = null;
    target.mLayoutPjOe = null;
    target.mIvPjDel = null;
    target.mRvCommonPj = null;
    target.mTvSave = null;
    target.mLayout = null;
    target.mViewSearch = null;
    target.mTvConfirm = null;

    // Dropping the target releases the activity and makes any later unbind fail.
    this.target = null;
  }
}
