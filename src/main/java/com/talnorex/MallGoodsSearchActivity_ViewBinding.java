/*
 * Runs one Butter Knife lookup per field in the constructor, twelve in all. unbind() sets each of
 * those twelve fields back to null before dropping the target, so the activity holds no views
 * after unbinding.
 */
package com.talnorex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.autozierp.R;

/**
 * Binds the views of MallGoodsSearchActivity's layout (mall_goods_search_page) into the activity's
 * fields, and clears those fields again in unbind().
 */
public class MallGoodsSearchActivity_ViewBinding<T extends MallGoodsSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; source is the root view in which the ids are looked up. Each lookup
   * throws when its id has no view or the view is of another type, and the quoted string names the
   * field in that message.
   */
  @UiThread
  public MallGoodsSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.layout_right_view, "field 'buttonLeft'", Button.class);
    target.buttonDel = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'buttonDel'", Button.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.ll_select_carModel, "field 'listview'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.llallCar, "field 'editText'", EditText.class);
    target.listviewKey = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'listviewKey'", ListView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.radio_select_brand, "field 'viewEmpty'", TextView.class);
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvSpinner'", TextView.class);
    target.viewEmptyKey = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'viewEmptyKey'", TextView.class);
    // layoutKey is a plain View, so it is looked up without a type check.
    target.layoutKey = Utils.findRequiredView(source, R.id.tv_add, "field 'layoutKey'");
    target.mIvSearchVoice = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mIvSearchVoice'", ImageView.class);
    target.miVFragmentpageVoice = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'miVFragmentpageVoice'", ImageView.class);
    target.mFlSearchShadow = Utils.findRequiredViewAsType(source, R.id.tv_goodsTypeName, "field 'mFlSearchShadow'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call it. A second call finds target null and throws,
   * because the last step clears it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonLeft = null;
    target.buttonDel = null;
    target.listview = null;
    target.editText = null;
    target.listviewKey = null;
    target.viewEmpty = null;
    target.tvSpinner = null;
    target.viewEmptyKey = null;
    target.layoutKey = null;
    target.mIvSearchVoice = null;
    target.miVFragmentpageVoice = null;
    target.mFlSearchShadow = null;

    this.target = null;
  }
}
