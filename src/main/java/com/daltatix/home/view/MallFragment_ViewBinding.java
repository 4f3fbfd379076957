/*
 * Connects a MallFragment instance to the views of an inflated layout. The constructor looks up
 * each view by resource id under the given root and stores it in the fragment field of the same
 * name. Later, unbind sets those same fields back to null and drops this object's reference to the
 * fragment. The fragment must not use these fields before the constructor has run, and unbind
 * works only once per binding.
 */
package com.daltatix.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshNestedScrollView;
import com.elleto.b2bautozimall.R;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; that null is what marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * source must be the root of a layout that contains every id below. If a lookup throws, the
   * fields assigned before it stay set on the fragment.
   */
  @UiThread
  public MallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it. A missing id, or a view of the
    // wrong class (for example anything other than PullToRefreshNestedScrollView at ptfView),
    // raises an exception that names the field given in the quoted text.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ptfView, "field 'mNestedScrollView'", PullToRefreshNestedScrollView.class);
    // findRequiredView returns the view uncast, so fields bound this way can use only the View
    // API.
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
    // The field name and the id differ here: mLayoutSearch is bound to layout_open_root, not to
    // layout_search.
    target.mLayoutSearch = Utils.findRequiredView(source, R.id.layout_open_root, "field 'mLayoutSearch'");
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    target.mLayoutScan = Utils.findRequiredView(source, R.id.layout_scan, "field 'mLayoutScan'");
    target.mLayoutMaintain = Utils.findRequiredView(source, R.id.layout_maintain, "field 'mLayoutMaintain'");
    target.mLayoutcarModel = Utils.findRequiredView(source, R.id.layout_carmodel, "field 'mLayoutcarModel'");
    target.mLayoutInquiry = Utils.findRequiredView(source, R.id.layout_inquiry, "field 'mLayoutInquiry'");
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mIvMainTain = Utils.findRequiredViewAsType(source, R.id.iv_maintain, "field 'mIvMainTain'", ImageView.class);
    target.mIvCarmodel = Utils.findRequiredViewAsType(source, R.id.iv_carmodel, "field 'mIvCarmodel'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvInquiry = Utils.findRequiredViewAsType(source, R.id.iv_inquiry, "field 'mIvInquiry'", ImageView.class);
    target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // The two cart-count views, tv_cart_count and tv_cart_count_1, go to separate fields, and
    // nothing in this class keeps their text in step.
    target.mCartCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mCartCountTxt'", TextView.class);
    target.mCartCount1Txt = Utils.findRequiredViewAsType(source, R.id.tv_cart_count_1, "field 'mCartCount1Txt'", TextView.class);
    target.mCartIv = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
    target.mIvMessageRed = Utils.findRequiredViewAsType(source, R.id.iv_message_red, "field 'mIvMessageRed'", ImageView.class);
    target.mFittingFlagTv = Utils.findRequiredViewAsType(source, R.id.tv_fitting_flag, "field 'mFittingFlagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds this.target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.mIvScan = null;
    target.mIvMainTain = null;
    target.mIvCarmodel = null;
    target.mIvSearch = null;
    target.mIvInquiry = null;
    target.mLayoutHeader = null;
    target.mTvMessage = null;
    target.mCartCountTxt = null;
    target.mCartCount1Txt = null;
    target.mCartIv = null;
    target.mIvMessageRed = null;
    target.mFittingFlagTv = null;

    // Cleared after the fields, so any later call trips the guard above.
    this.target = null;
  }
}
