/*
 * Connects the goods-detail fragment to the views under its root: text, price, photo, invoice,
 * parameter-cell and drawer views are each looked up once by id and written straight into target,
 * and unbind clears the same set. The fields are assigned directly, so each must stay non-private
 * and visible from this package. Create the binding after the fragment's view is inflated, and
 * unbind it when that view is torn down.
 */
package com.lanretor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.WrapContentHeightViewPager;
import com.elleto.b2bautozimall.R;

public class MallGoodsInfoFragment_ViewBinding<T extends MallGoodsInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MallGoodsInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first missing or mistyped view. Fields set before that
    // point keep their values, so a constructor that throws leaves target partly bound.
    target.rgNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_need_invoice, "field 'rgNeedInvoice'", RadioGroup.class);
    // AppBarLayout comes from the design support library, so the view under app_bar must be that
    // class or a subclass for the cast to pass.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // Field name and id differ here (mLayout for layout_4s). The quoted text in any exception
    // follows the field name, not the id, which helps locate the failing lookup.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_4s, "field 'mLayout'", FrameLayout.class);
    target.textViewOE = Utils.findRequiredViewAsType(source, R.id.textview_oe, "field 'textViewOE'", TextView.class);
    target.textViewGoodsQuality = Utils.findRequiredViewAsType(source, R.id.textview_goods_quality, "field 'textViewGoodsQuality'", TextView.class);
    target.textViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.textview_goods_source, "field 'textViewGoodsSource'", TextView.class);
    // The activity binding also looks up this id; here the search is limited to this fragment's
    // source view.
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    target.textViewSerialNum = Utils.findRequiredViewAsType(source, R.id.textview_serial_num, "field 'textViewSerialNum'", TextView.class);
    target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.textview_package, "field 'textViewPackage'", TextView.class);
    target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.textview_unit, "field 'textViewUnit'", TextView.class);
    target.textViewGoodsStyle = Utils.findRequiredViewAsType(source, R.id.textview_goods_style, "field 'textViewGoodsStyle'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.textview_brand_name, "field 'textViewBrandName'", TextView.class);
    target.textViewFlagShipStore = Utils.findRequiredViewAsType(source, R.id.textview_flagShipStore, "field 'textViewFlagShipStore'", TextView.class);
    target.textViewFlagShipStoreNum = Utils.findRequiredViewAsType(source, R.id.textview_flagShipStore_num, "field 'textViewFlagShipStoreNum'", TextView.class);
    target.mAdvLayout = Utils.findRequiredViewAsType(source, R.id.layout_adv, "field 'mAdvLayout'", LinearLayout.class);
    // layoutPromotionInfo and the other findRequiredView fields are kept as plain View, so no type
    // check happens and any view class in the layout passes.
    target.layoutPromotionInfo = Utils.findRequiredView(source, R.id.layout_promotion_info, "field 'layoutPromotionInfo'");
    target.textStockNum = Utils.findRequiredViewAsType(source, R.id.textview_stock_num, "field 'textStockNum'", TextView.class);
    target.textViewNormalName = Utils.findRequiredViewAsType(source, R.id.textview_normal_name, "field 'textViewNormalName'", TextView.class);
    target.textGComments = Utils.findRequiredViewAsType(source, R.id.textview_g_comments, "field 'textGComments'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textName'", TextView.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textview_goods_name, "field 'textGoodsName'", TextView.class);
    target.textFlag = Utils.findRequiredViewAsType(source, R.id.textview_flag, "field 'textFlag'", TextView.class);
    target.textPromotionTitle = Utils.findRequiredViewAsType(source, R.id.textview_promotion_title, "field 'textPromotionTitle'", TextView.class);
    // CellView, HorizontalPicker and WrapContentHeightViewPager are custom widgets; if the layout
    // puts another class under these ids, the AsType cast fails at this point.
    target.cellGoodsService = Utils.findRequiredViewAsType(source, R.id.cell_goods_service, "field 'cellGoodsService'", CellView.class);
    target.textBigPrice = Utils.findRequiredViewAsType(source, R.id.textview_big_price, "field 'textBigPrice'", TextView.class);
    target.hPicker = Utils.findRequiredViewAsType(source, R.id.hpicker, "field 'hPicker'", HorizontalPicker.class);
    target.cellGoodsDetail = Utils.findRequiredViewAsType(source, R.id.cell_goods_detail, "field 'cellGoodsDetail'", CellView.class);
    // The fragment holds the WebView through this field until unbind nulls it; the binding itself
    // neither loads nor destroys it.
    target.webViewDetails = Utils.findRequiredViewAsType(source, R.id.webview_details, "field 'webViewDetails'", WebView.class);
    target.mTv4s = Utils.findRequiredViewAsType(source, R.id.tv_4s, "field 'mTv4s'", TextView.class);
    target.cellGoodsSetNum = Utils.findRequiredViewAsType(source, R.id.cell_goods_set_num, "field 'cellGoodsSetNum'", CellView.class);
    target.textMemberPrice = Utils.findRequiredViewAsType(source, R.id.textview_member_price, "field 'textMemberPrice'", TextView.class);
    target.cellAllParam = Utils.findRequiredViewAsType(source, R.id.cell_all_param, "field 'cellAllParam'", CellView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.textPartyShort = Utils.findRequiredViewAsType(source, R.id.textview_partyShort, "field 'textPartyShort'", TextView.class);
    target.viewGoodsQuality = Utils.findRequiredView(source, R.id.layout_goods_quality, "field 'viewGoodsQuality'");
    target.viewFlagShipStore = Utils.findRequiredViewAsType(source, R.id.layout_flagShipStore, "field 'viewFlagShipStore'", LinearLayout.class);
    target.viewShareGoods = Utils.findRequiredView(source, R.id.imageview_share_goods, "field 'viewShareGoods'");
    target.imageFlagShipStoreLogo = Utils.findRequiredViewAsType(source, R.id.imageView_flagShipStore_logo, "field 'imageFlagShipStoreLogo'", ImageView.class);
    target.mNeedInvoice = Utils.findRequiredView(source, R.id.layout_need_invoice, "field 'mNeedInvoice'");
    target.mLayoutTech = Utils.findRequiredView(source, R.id.layout_tech, "field 'mLayoutTech'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // drawer_layout must sit inside the fragment's own view tree, since lookups search only source
    // and its descendants.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.textImageNum = Utils.findRequiredViewAsType(source, R.id.textview_image_num, "field 'textImageNum'", TextView.class);
    target.textSpecFlag = Utils.findRequiredViewAsType(source, R.id.tv_spec_flag, "field 'textSpecFlag'", TextView.class);
    target.textRdcInfo = Utils.findRequiredViewAsType(source, R.id.textview_rdc_info, "field 'textRdcInfo'", TextView.class);
    // The two invoice radio buttons are bound separately from rgNeedInvoice, so each can be read
    // or checked directly.
    target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    target.rbNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_not_need_invoice, "field 'rbNoNeedInvoice'", RadioButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local first so the null check and every clear below act on one reference.
    T target = this.target;
    // Calling unbind twice fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the destroyed view tree be collected while the fragment instance
    // lives on. Fragment code that touches these fields afterwards sees null.
    target.rgNeedInvoice = null;
    target.mAppBar = null;
    target.mLayout = null;
    target.textViewOE = null;
    target.textViewGoodsQuality = null;
    target.textViewGoodsSource = null;
    target.tvAddCartAnimation = null;
    target.textViewSerialNum = null;
    target.textViewPackage = null;
    target.textViewUnit = null;
    target.textViewGoodsStyle = null;
    target.textViewBrandName = null;
    target.textViewFlagShipStore = null;
    target.textViewFlagShipStoreNum = null;
    target.mAdvLayout = null;
    target.layoutPromotionInfo = null;
    target.textStockNum = null;
    target.textViewNormalName = null;
    target.textGComments = null;
    target.textName = null;
    target.textGoodsName = null;
    target.textFlag = null;
    target.textPromotionTitle = null;
    target.cellGoodsService = null;
    target.textBigPrice = null;
    target.hPicker = null;
    target.cellGoodsDetail = null;
    target.webViewDetails = null;
    target.mTv4s = null;
    target.cellGoodsSetNum = null;
    target.textMemberPrice = null;
    target.cellAllParam = null;
    target.viewPager = null;
    target.textPartyShort = null;
    target.viewGoodsQuality = null;
    target.viewFlagShipStore = null;
    target.viewShareGoods = null;
    target.imageFlagShipStoreLogo = null;
    target.mNeedInvoice = null;
    target.mLayoutTech = null;
    target.mRecyclerView = null;
    target.drawerLayout = null;
    target.textImageNum = null;
    target.textSpecFlag = null;
    target.textRdcInfo = null;
    target.rbNeedInvoice = null;
    target.rbNoNeedInvoice = null;

    // Dropping target last is what arms the check above against a repeated call.
    this.target = null;
  }
}
