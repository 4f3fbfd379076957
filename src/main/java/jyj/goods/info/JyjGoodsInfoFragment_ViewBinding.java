/*
 * Copies view references from an inflated layout into fields of the target object and later clears
 * them again. The constructor looks up every listed id under the given root view and assigns each
 * result straight into the target's fields, so those fields must be reachable from this package
 * and the layout must contain each id. unbind reverses that work field by field and then drops its
 * own reference, so the binding is single-use: construct once, unbind once.
 */
package jyj.goods.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.WrapContentHeightViewPager;
import com.common.viewcontroller.ScrollViewContainer;
import com.elleto.b2bautozimall.R;

public class JyjGoodsInfoFragment_ViewBinding<T extends JyjGoodsInfoFragment> implements Unbinder {
  /**
   * The object whose fields are filled; it stays non-null from construction until unbind, and null
   * afterwards marks the binding as already released.
   */
  protected T target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call searches source for the id, casts the
   * view to the given class and throws an exception naming the quoted field if the id is absent,
   * so a layout missing any of these views stops binding at that line and leaves every later field
   * unset.
   */
  @UiThread
  public JyjGoodsInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textview_goods_name, "field 'textGoodsName'", TextView.class);
    target.textProductAddress = Utils.findRequiredViewAsType(source, R.id.textview_product_address, "field 'textProductAddress'", TextView.class);
    target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.textview_unit, "field 'textViewUnit'", TextView.class);
    target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.textview_package, "field 'textViewPackage'", TextView.class);
    target.textViewGoodsStyle = Utils.findRequiredViewAsType(source, R.id.textview_goodsstyle, "field 'textViewGoodsStyle'", TextView.class);
    target.textViewSerialNum = Utils.findRequiredViewAsType(source, R.id.textview_serialnumber, "field 'textViewSerialNum'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.textview_brandname, "field 'textViewBrandName'", TextView.class);
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    target.textMemberPrice = Utils.findRequiredViewAsType(source, R.id.textview_member_price, "field 'textMemberPrice'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.textBigPrice = Utils.findRequiredViewAsType(source, R.id.textview_big_price, "field 'textBigPrice'", TextView.class);
    target.textStockNum = Utils.findRequiredViewAsType(source, R.id.textview_stock_num, "field 'textStockNum'", TextView.class);
    target.textImageNum = Utils.findRequiredViewAsType(source, R.id.textview_image_num, "field 'textImageNum'", TextView.class);
    target.textViewOE = Utils.findRequiredViewAsType(source, R.id.textview_oe, "field 'textViewOE'", TextView.class);
    target.textFlag = Utils.findRequiredViewAsType(source, R.id.textview_promotion_flag, "field 'textFlag'", TextView.class);
    target.textPromotionTitle = Utils.findRequiredViewAsType(source, R.id.textview_goods_promotionTitle, "field 'textPromotionTitle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textview_promotion_name, "field 'textName'", TextView.class);
    target.textGComments = Utils.findRequiredViewAsType(source, R.id.textView_goods_comments, "field 'textGComments'", TextView.class);
    // These lookups use findRequiredView with no class argument, so the fields receive a plain
    // View and no cast is checked.
    target.layoutPromotionInfo = Utils.findRequiredView(source, R.id.layout_promotion_info, "field 'layoutPromotionInfo'");
    target.viewLinePromotionInfo = Utils.findRequiredView(source, R.id.view_line_promotion_info, "field 'viewLinePromotionInfo'");
    // The picker must be a HorizontalPicker or a subclass, or the typed lookup fails here just as
    // a missing id would.
    target.hPicker = Utils.findRequiredViewAsType(source, R.id.hpicker, "field 'hPicker'", HorizontalPicker.class);
    target.lineGoodsSetNum = Utils.findRequiredView(source, R.id.line_goods_set_num, "field 'lineGoodsSetNum'");
    target.lineGoodsSetNum1 = Utils.findRequiredView(source, R.id.line_goods_set_num1, "field 'lineGoodsSetNum1'");
    target.webViewDetails = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'webViewDetails'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollViewContainer.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_cart, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.textGoodsName = null;
    target.textProductAddress = null;
    target.textViewUnit = null;
    target.textViewPackage = null;
    target.textViewGoodsStyle = null;
    target.textViewSerialNum = null;
    target.textViewBrandName = null;
    target.tvAddCartAnimation = null;
    target.textMemberPrice = null;
    target.tvFlag = null;
    target.textBigPrice = null;
    target.textStockNum = null;
    target.textImageNum = null;
    target.textViewOE = null;
    target.textFlag = null;
    target.textPromotionTitle = null;
    target.textName = null;
    target.textGComments = null;
    target.layoutPromotionInfo = null;
    target.viewLinePromotionInfo = null;
    target.hPicker = null;
    target.lineGoodsSetNum = null;
    target.lineGoodsSetNum1 = null;
    target.webViewDetails = null;
    target.container = null;
    target.drawerLayout = null;

    // Clearing the stored target is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
