/*
 * Binds the views of a StructureFragment's layout to the fragment's fields and releases them
 * again, following ButterKnife's Unbinder contract. The constructor resolves sixteen views by id
 * within the given root. They include two PaintView drawing surfaces, a PaintView1, a radio group
 * with its three car buttons, a search box with voice and clear icons, and a seek bar inside its
 * own layout. unbind nulls each of those fields and the stored target; it may run only once per
 * binding, since a second call throws.
 */
package jyj.home.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import base.lib.widget.PaintView;
import base.lib.widget.circlecar.PaintView1;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class StructureFragment_ViewBinding<T extends StructureFragment> implements Unbinder {
  /**
   * Set from construction until unbind; null marks a binding that was already cleared.
   */
  protected T target;

  @UiThread
  public StructureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, naming the field in the message; both paint surfaces here are PaintView, while
    // mPaintView below is PaintView1.
    target.mPaintView1 = Utils.findRequiredViewAsType(source, R.id.paintView1, "field 'mPaintView1'", PaintView.class);
    target.mPaintView2 = Utils.findRequiredViewAsType(source, R.id.paintView2, "field 'mPaintView2'", PaintView.class);
    target.mRbAllCar = Utils.findRequiredViewAsType(source, R.id.rb_all_car, "field 'mRbAllCar'", RadioButton.class);
    target.mRbTopCar = Utils.findRequiredViewAsType(source, R.id.rb_top_car, "field 'mRbTopCar'", RadioButton.class);
    target.mRbBottomCar = Utils.findRequiredViewAsType(source, R.id.rb_bottom_car, "field 'mRbBottomCar'", RadioButton.class);
    target.mRgCar = Utils.findRequiredViewAsType(source, R.id.rg_car, "field 'mRgCar'", RadioGroup.class);
    // Fetched without a class argument, so any view at this id is accepted.
    target.mDrawLayout = Utils.findRequiredView(source, R.id.draw_layout, "field 'mDrawLayout'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_pj_search, "field 'mRvSearch'", RecyclerView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mLayoutAllCar = Utils.findRequiredViewAsType(source, R.id.layout_all_car, "field 'mLayoutAllCar'", ConstraintLayout.class);
    target.mFrontView = Utils.findRequiredViewAsType(source, R.id.front_view, "field 'mFrontView'", ImageView.class);
    target.mPaintView = Utils.findRequiredViewAsType(source, R.id.paint_view, "field 'mPaintView'", PaintView1.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mLayoutSeek = Utils.findRequiredViewAsType(source, R.id.layout_seek, "field 'mLayoutSeek'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment drop its references to these views once the layout is
    // torn down.
    target.mPaintView1 = null;
    target.mPaintView2 = null;
    target.mRbAllCar = null;
    target.mRbTopCar = null;
    target.mRbBottomCar = null;
    target.mRgCar = null;
    target.mDrawLayout = null;
    target.mEtSearch = null;
    target.mIvVoice = null;
    target.mRvSearch = null;
    target.mIvClear = null;
    target.mLayoutAllCar = null;
    target.mFrontView = null;
    target.mPaintView = null;
    target.mSeekBar = null;
    target.mLayoutSeek = null;

    this.target = null;
  }
}
