/*
 * Connects the goods-detail activity to its layout: the constructor finds each required view by id
 * under source and stores it in the matching field of target, and unbind later nulls those same
 * fields and drops target. Construct it on the UI thread once the content view exists, then call
 * unbind exactly once, because a second call throws.
 */
package com.lanretor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallGoodsInfoAcrivity_ViewBinding<T extends MallGoodsInfoAcrivity> implements Unbinder {
  protected T target;

  @UiThread
  public MallGoodsInfoAcrivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, so buttonCart and the other untyped
    // fields can only rely on View methods. A missing id throws IllegalStateException whose
    // message quotes the field name given here.
    target.buttonCart = Utils.findRequiredView(source, R.id.button_cart, "field 'buttonCart'");
    // The AsType variant also casts to the given class and throws if the view under button_left
    // has another type, so a layout change away from ImageView fails at binding time rather than
    // later.
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", ImageView.class);
    target.viewAddCart = Utils.findRequiredView(source, R.id.textview_add_to_cart, "field 'viewAddCart'");
    target.viewExpressBuy = Utils.findRequiredView(source, R.id.textview_express_buy, "field 'viewExpressBuy'");
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.textFavories = Utils.findRequiredViewAsType(source, R.id.textview_favories, "field 'textFavories'", TextView.class);
    target.textviewServicet = Utils.findRequiredViewAsType(source, R.id.textview_service, "field 'textviewServicet'", TextView.class);
    target.textCartCount = Utils.findRequiredViewAsType(source, R.id.textview_msg_num, "field 'textCartCount'", TextView.class);
    target.textCartCount1 = Utils.findRequiredViewAsType(source, R.id.tv_cart_count_1, "field 'textCartCount1'", TextView.class);
    target.mShopTv = Utils.findRequiredViewAsType(source, R.id.textview_shop, "field 'mShopTv'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mLayoutGoodTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutGoodTitle'");
    target.mTabBar = Utils.findRequiredView(source, R.id.tab_bar, "field 'mTabBar'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonCart = null;
    target.buttonLeft = null;
    target.viewAddCart = null;
    target.viewExpressBuy = null;
    target.tvAddCartAnimation = null;
    target.vpContent = null;
    target.textFavories = null;
    target.textviewServicet = null;
    target.textCartCount = null;
    target.textCartCount1 = null;
    target.mShopTv = null;
    target.mMagicIndicator = null;
    target.mLayoutGoodTitle = null;
    target.mTabBar = null;

    this.target = null;
  }
}
