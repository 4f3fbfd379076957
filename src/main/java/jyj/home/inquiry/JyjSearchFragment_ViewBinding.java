/*
 * Binds the views of a JyjSearchFragment's layout to the fragment's fields and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up fourteen views by id
 * inside the given root view and assigns each one to the matching field of the target. unbind sets
 * every one of those fields back to null and forgets the target. Construct once with an inflated
 * layout, then call unbind at most once, since a second call throws.
 */
package jyj.home.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjSearchFragment_ViewBinding<T extends JyjSearchFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set from construction until unbind, and null
   * here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public JyjSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the view to the given class; if
    // the view is missing or of another type, ButterKnife throws and quotes the field description
    // in the message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_pj_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRvChoosePj = Utils.findRequiredViewAsType(source, R.id.rv_choose_pj, "field 'mRvChoosePj'", RecyclerView.class);
    target.mRvCommonPj = Utils.findRequiredViewAsType(source, R.id.rv_common_pj, "field 'mRvCommonPj'", RecyclerView.class);
    target.mTvPjName = Utils.findRequiredViewAsType(source, R.id.tv_pj_name, "field 'mTvPjName'", TextView.class);
    target.mIvPjDel = Utils.findRequiredViewAsType(source, R.id.iv_pj_del, "field 'mIvPjDel'", ImageView.class);
    target.mLayoutPjName = Utils.findRequiredViewAsType(source, R.id.layout_pj_name, "field 'mLayoutPjName'", LinearLayout.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    // Looked up without a class argument, so whatever view sits at this id is assigned with no
    // type check.
    target.mViewSearch = Utils.findRequiredView(source, R.id.view_search, "field 'mViewSearch'");
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayout'", RelativeLayout.class);
    target.mTvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'mTvPj'", TextView.class);
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views once the layout is no
    // longer used.
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mRvSearch = null;
    target.mRvChoosePj = null;
    target.mRvCommonPj = null;
    target.mTvPjName = null;
    target.mIvPjDel = null;
    target.mLayoutPjName = null;
    target.mLayoutSearch = null;
    target.mViewSearch = null;
    target.mTvConfirm = null;
    target.mLayout = null;
    target.mTvPj = null;
    target.mIvVoice = null;

    // Dropping the target makes any later unbind call hit the exception above.
    this.target = null;
  }
}
