/*
 * Connects a SpecMallFragment instance to the views of an inflated layout, in the same way as
 * MallFragment_ViewBinding. It uses most of the same ids, adds banner, often-buy, recommend and
 * header-background views, four larger icon images, a MagicIndicator, a ViewPager with a
 * CirclePageIndicator and a search hint, and does not bind tv_fitting_flag. The constructor fills
 * each field from the view tree. unbind nulls the same fields in the same order and then drops its
 * reference to the fragment, so it can succeed only once.
 */
package com.daltatix.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshNestedScrollView;
import com.autozi.commonwidget.viewpagerindicator.CirclePageIndicator;
import com.elleto.b2bautozimall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecMallFragment_ViewBinding<T extends SpecMallFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. After that it is null, and that null is how
   * unbind detects a repeat call.
   */
  protected T target;

  /**
   * source must contain every id listed. The first missing id or mismatched class throws, and the
   * fields before it stay assigned on the fragment.
   */
  @UiThread
  public SpecMallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The typed lookup fails if the view at ptfView is not a PullToRefreshNestedScrollView; the
    // quoted text names the field in that error.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ptfView, "field 'mNestedScrollView'", PullToRefreshNestedScrollView.class);
    target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mLayoutClose = Utils.findRequiredView(source, R.id.layout_close, "field 'mLayoutClose'");
    target.mRvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'mRvNav'", RecyclerView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvPart = Utils.findRequiredViewAsType(source, R.id.rv_part, "field 'mRvPart'", RecyclerView.class);
    target.mLayoutTxt = Utils.findRequiredView(source, R.id.layout_txt, "field 'mLayoutTxt'");
    target.mTvGoAuth = Utils.findRequiredViewAsType(source, R.id.tv_go_auth, "field 'mTvGoAuth'", TextView.class);
    target.mLayoutAuth = Utils.findRequiredView(source, R.id.layout_auth, "field 'mLayoutAuth'");
    // As in MallFragment_ViewBinding, mLayoutSearch is bound to layout_open_root. The view at
    // layout_search goes to mLayoutSearch1 below.
    target.mLayoutSearch = Utils.findRequiredView(source, R.id.layout_open_root, "field 'mLayoutSearch'");
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    target.mLayoutScan = Utils.findRequiredView(source, R.id.layout_scan, "field 'mLayoutScan'");
    target.mLayoutMaintain = Utils.findRequiredView(source, R.id.layout_maintain, "field 'mLayoutMaintain'");
    target.mLayoutcarModel = Utils.findRequiredView(source, R.id.layout_carmodel, "field 'mLayoutcarModel'");
    target.mLayoutInquiry = Utils.findRequiredView(source, R.id.layout_inquiry, "field 'mLayoutInquiry'");
    // These three layouts are bound as plain View, so the fragment can use only View methods on
    // them without a cast.
    target.mLayoutBanner = Utils.findRequiredView(source, R.id.layout_banner, "field 'mLayoutBanner'");
    target.mLayoutOftenBuy = Utils.findRequiredView(source, R.id.layout_often_buy, "field 'mLayoutOftenBuy'");
    target.mLayoutRecommand = Utils.findRequiredView(source, R.id.layout_recommand, "field 'mLayoutRecommand'");
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mIvMainTain = Utils.findRequiredViewAsType(source, R.id.iv_maintain, "field 'mIvMainTain'", ImageView.class);
    target.mIvCarmodel = Utils.findRequiredViewAsType(source, R.id.iv_carmodel, "field 'mIvCarmodel'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvInquiry = Utils.findRequiredViewAsType(source, R.id.iv_inquiry, "field 'mIvInquiry'", ImageView.class);
    // The big icon images get their own ids, separate from iv_scan, iv_maintain, iv_carmodel and
    // iv_inquiry above, so each pair is two distinct ImageView fields.
    target.mIvBigScan = Utils.findRequiredViewAsType(source, R.id.iv_big_scan, "field 'mIvBigScan'", ImageView.class);
    target.mIvBigMainTain = Utils.findRequiredViewAsType(source, R.id.iv_big_maintain, "field 'mIvBigMainTain'", ImageView.class);
    target.mIvBigCarmodel = Utils.findRequiredViewAsType(source, R.id.iv_big_carmodel, "field 'mIvBigCarmodel'", ImageView.class);
    target.mIvBigInquiry = Utils.findRequiredViewAsType(source, R.id.iv_big_inquiry, "field 'mIvBigInquiry'", ImageView.class);
    target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // Bound as the MagicIndicator class from its library. A different view class at
    // magic_indicator makes this lookup throw.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    // Unlike mLayoutSearch, this lookup casts to LinearLayout, so the view at layout_search must
    // be a LinearLayout or one of its subclasses.
    target.mLayoutSearch1 = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch1'", LinearLayout.class);
    target.mTvSpecInfo = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'mTvSpecInfo'", TextView.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.mIvMessageRed = Utils.findRequiredViewAsType(source, R.id.iv_message_red, "field 'mIvMessageRed'", ImageView.class);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    // The ViewPager and the CirclePageIndicator are only looked up here. Linking the indicator to
    // the pager is not done in this class.
    target.mViewpagerBannerSpec = Utils.findRequiredViewAsType(source, R.id.viewpager_banner_spec, "field 'mViewpagerBannerSpec'", ViewPager.class);
    target.mIndicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'mIndicatorBanner'", CirclePageIndicator.class);
    target.mCartCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTxt'", TextView.class);
    target.mCartCount1Txt = Utils.findRequiredViewAsType(source, R.id.tv_cart_count_1, "field 'mCartCount1Txt'", TextView.class);
    target.mCartIv = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a second call throws here rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, in the same order, so the fragment
    // holds no references to these views once unbinding is done.
    target.mNestedScrollView = null;
    target.mLayoutTitle = null;
    target.mTvTitle = null;
    target.mIvLogo = null;
    target.mLayoutClose = null;
    target.mRvNav = null;
    target.mRvCategory = null;
    target.mRvPart = null;
    target.mLayoutTxt = null;
    target.mTvGoAuth = null;
    target.mLayoutAuth = null;
    target.mLayoutSearch = null;
    target.mIvVoice = null;
    target.mLayoutScan = null;
    target.mLayoutMaintain = null;
    target.mLayoutcarModel = null;
    target.mLayoutInquiry = null;
    target.mLayoutBanner = null;
    target.mLayoutOftenBuy = null;
    target.mLayoutRecommand = null;
    target.mIvScan = null;
    target.mIvMainTain = null;
    target.mIvCarmodel = null;
    target.mIvSearch = null;
    target.mIvInquiry = null;
    target.mIvBigScan = null;
    target.mIvBigMainTain = null;
    target.mIvBigCarmodel = null;
    target.mIvBigInquiry = null;
    target.mLayoutHeader = null;
    target.mTvMessage = null;
    target.mMagicIndicator = null;
    target.mLayoutSearch1 = null;
    target.mTvSpecInfo = null;
    target.mIvHeaderBg = null;
    target.mIvMessageRed = null;
    target.mTvSearchHint = null;
    target.mViewpagerBannerSpec = null;
    target.mIndicatorBanner = null;
    target.mCartCountTxt = null;
    target.mCartCount1Txt = null;
    target.mCartIv = null;

    // Set last, after the fields, so the null check above marks this binding as used.
    this.target = null;
  }
}
