/*
 * Connects the "me" tab fragment to its layout in two passes. The first pass stores the header,
 * counter, order, quote, invoice and tool views in the fragment's fields. The second pass puts one
 * click listener on each id in a fixed list, and every listener forwards the tapped view to
 * onViewClicked. clickViews keeps those views so unbind can detach the listeners after nulling the
 * fields. The two id sets differ: l_collection, l_supplier, l_coupon, l_integral and wi_data are
 * clickable without a field, while head_view, tv_inquiry_all and the four counter ids are fields
 * that get no click.
 */
package com.elnelin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autozi.commonwidget.WorkbenchItem;
import com.elleto.b2bautozimall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Written by hand in the generated style. Binds the fields of the "me" tab to the ids that its
 * onViewClicked compares, and sends the clicks of those ids to onViewClicked.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Cleared by unbind, and checked there to refuse a second call.
   */
  protected T target;

  /**
   * The views that received a click listener, in the order of the id list, kept only so unbind can
   * remove the listeners.
   */
  private View[] clickViews;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Field names do not match ids one to one, and the id decides the view. For example,
    // imageviewLogo is iv_head and textviewUserName is tv_name.
    target.imageviewLogo = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageviewLogo'", CircleImageView.class);
    target.textviewUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textviewUserName'", TextView.class);
    target.textviewCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'textviewCompany'", TextView.class);
    target.tvGoToAuth = Utils.findRequiredViewAsType(source, R.id.tv_go_to_auth, "field 'tvGoToAuth'", TextView.class);
    target.cellServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'cellServicePhone'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'loginTv'", TextView.class);
    // tv_setting is bound as an ImageView despite its prefix, so the layout must hold an ImageView
    // (or a subclass) under that id.
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ConstraintLayout.class);
    // The four counters (points, coupons, favourite goods, favourite suppliers) use ids unlike
    // their field names: tv_integral_num, tv_coupon_num, tv_collection_num and tv_supplier_num.
    target.cellOwnPoint = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'cellOwnPoint'", TextView.class);
    target.cellCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'cellCoupon'", TextView.class);
    target.cellMyFavoriteGood = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'cellMyFavoriteGood'", TextView.class);
    target.cellMyFavoriteStores = Utils.findRequiredViewAsType(source, R.id.tv_supplier_num, "field 'cellMyFavoriteStores'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    // Several WorkbenchItem fields keep cell-style names: cellOrderWaitPay is wi_pay,
    // cellPointMall is wi_shop and cellAdviceBack is wi_service.
    target.cellOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.wi_pay, "field 'cellOrderWaitPay'", WorkbenchItem.class);
    target.wiQuoteIng = Utils.findRequiredViewAsType(source, R.id.wi_quote_ing, "field 'wiQuoteIng'", WorkbenchItem.class);
    target.wiExpired = Utils.findRequiredViewAsType(source, R.id.wi_expired, "field 'wiExpired'", WorkbenchItem.class);
    target.wiQuote = Utils.findRequiredViewAsType(source, R.id.wi_quote, "field 'wiQuote'", WorkbenchItem.class);
    target.wiComplete = Utils.findRequiredViewAsType(source, R.id.wi_complete, "field 'wiComplete'", WorkbenchItem.class);
    target.wiRecepit = Utils.findRequiredViewAsType(source, R.id.wi_recepit, "field 'wiRecepit'", WorkbenchItem.class);
    target.wiAfterSell = Utils.findRequiredViewAsType(source, R.id.wi_after_sell, "field 'wiAfterSell'", WorkbenchItem.class);
    target.tvSellAll = Utils.findRequiredViewAsType(source, R.id.tv_sell_all, "field 'tvSellAll'", TextView.class);
    target.wiOrder = Utils.findRequiredViewAsType(source, R.id.wi_order, "field 'wiOrder'", WorkbenchItem.class);
    target.tvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
    target.tvInquiryAll = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_all, "field 'tvInquiryAll'", TextView.class);
    target.wiInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.wi_invoice_info, "field 'wiInvoiceInfo'", WorkbenchItem.class);
    target.wiInvoiceManager = Utils.findRequiredViewAsType(source, R.id.wi_invoice_manager, "field 'wiInvoiceManager'", WorkbenchItem.class);
    target.wiAddress = Utils.findRequiredViewAsType(source, R.id.wi_address, "field 'wiAddress'", WorkbenchItem.class);
    target.cellPointMall = Utils.findRequiredViewAsType(source, R.id.wi_shop, "field 'cellPointMall'", WorkbenchItem.class);
    target.cellAdviceBack = Utils.findRequiredViewAsType(source, R.id.wi_service, "field 'cellAdviceBack'", WorkbenchItem.class);
    target.wiRecord = Utils.findRequiredViewAsType(source, R.id.wi_record, "field 'wiRecord'", WorkbenchItem.class);
    target.wiSuggest = Utils.findRequiredViewAsType(source, R.id.wi_suggest, "field 'wiSuggest'", WorkbenchItem.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);

    // Every id in this list must exist in the layout. findRequiredView throws at the first absent
    // id, after the earlier views in the list already have listeners.
    int[] ids = {R.id.tv_setting, R.id.iv_head, R.id.tv_name, R.id.tv_company, R.id.l_collection, R.id.l_supplier, R.id.l_coupon, R.id.l_integral, R.id.tv_sell, R.id.wi_pay, R.id.wi_recepit, R.id.wi_after_sell, R.id.tv_sell_all, R.id.wi_order, R.id.tv_inquiry, R.id.tv_tool, R.id.wi_invoice_info, R.id.wi_invoice_manager, R.id.wi_address, R.id.wi_shop, R.id.wi_record, R.id.wi_suggest, R.id.wi_service, R.id.tv_service_phone, R.id.tv_go_to_auth, R.id.tv_login, R.id.wi_data, R.id.wi_quote_ing, R.id.wi_quote, R.id.wi_expired, R.id.wi_complete};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Looks each view up again, even where a field already holds it. onViewClicked receives the
      // view itself and can tell the views apart by getId.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // A new listener is made for each view. target is final so the anonymous class can capture
      // it, and the debouncing listener keeps quick repeated taps from each reaching
      // onViewClicked.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The click is sent to the fragment captured at bind time, not to this.target, so it
          // does not depend on whether unbind has run.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewLogo = null;
    target.textviewUserName = null;
    target.textviewCompany = null;
    target.tvGoToAuth = null;
    target.cellServicePhone = null;
    target.loginTv = null;
    target.tvSetting = null;
    target.headView = null;
    target.cellOwnPoint = null;
    target.cellCoupon = null;
    target.cellMyFavoriteGood = null;
    target.cellMyFavoriteStores = null;
    target.tvSell = null;
    target.cellOrderWaitPay = null;
    target.wiQuoteIng = null;
    target.wiExpired = null;
    target.wiQuote = null;
    target.wiComplete = null;
    target.wiRecepit = null;
    target.wiAfterSell = null;
    target.tvSellAll = null;
    target.wiOrder = null;
    target.tvInquiry = null;
    target.tvInquiryAll = null;
    target.wiInvoiceInfo = null;
    target.wiInvoiceManager = null;
    target.wiAddress = null;
    target.cellPointMall = null;
    target.cellAdviceBack = null;
    target.wiRecord = null;
    target.wiSuggest = null;
    target.tvTool = null;

    // Removes every listener the constructor set, using the same views, so later taps no longer
    // reach the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Releases the views, leaving nothing of the layout held by this binding.
    clickViews = null;

    this.target = null;
  }
}
