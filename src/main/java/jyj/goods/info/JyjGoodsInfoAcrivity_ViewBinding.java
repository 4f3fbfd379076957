/*
 * Binds the detail activity's views: the constructor looks up each view by id in source and
 * assigns it to a field of target, and unbind clears those fields and drops target. A second
 * unbind throws, because target is already null.
 */
package jyj.goods.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjGoodsInfoAcrivity_ViewBinding<T extends JyjGoodsInfoAcrivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjGoodsInfoAcrivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing from source, naming the
    // field from the description string, and the AsType variant also checks the view's class.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", Button.class);
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
    target.rbInformation = Utils.findRequiredViewAsType(source, R.id.rb_information, "field 'rbInformation'", RadioButton.class);
    target.rbCarModel = Utils.findRequiredViewAsType(source, R.id.rb_car_model, "field 'rbCarModel'", RadioButton.class);
    target.rbParts = Utils.findRequiredViewAsType(source, R.id.rb_parts, "field 'rbParts'", RadioButton.class);
    // The two action areas are bound as plain View without a type check.
    target.viewAddCart = Utils.findRequiredView(source, R.id.textview_add_to_cart, "field 'viewAddCart'");
    target.viewExpressBuy = Utils.findRequiredView(source, R.id.textview_express_buy, "field 'viewExpressBuy'");
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.button_cart, "field 'btnCart'", ImageView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textview_msg_num, "field 'textViewNum'", TextView.class);
    target.tvRightButtom = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButtom'", TextView.class);
    target.mLayoutColorState = Utils.findRequiredViewAsType(source, R.id.layout_color_state, "field 'mLayoutColorState'", LinearLayout.class);
    target.mLayoutGrayState = Utils.findRequiredViewAsType(source, R.id.layout_gray_state, "field 'mLayoutGrayState'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references after unbind.
    target.vpContent = null;
    target.buttonLeft = null;
    target.rgTitle = null;
    target.rbInformation = null;
    target.rbCarModel = null;
    target.rbParts = null;
    target.viewAddCart = null;
    target.viewExpressBuy = null;
    target.tvAddCartAnimation = null;
    target.btnCart = null;
    target.textViewNum = null;
    target.tvRightButtom = null;
    target.mLayoutColorState = null;
    target.mLayoutGrayState = null;

    // Clearing target is what makes the guard above fire on a later call.
    this.target = null;
  }
}
