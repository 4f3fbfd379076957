/*
 * Connects the cart fragment's view fields to the views inside its layout and disconnects them
 * again. The constructor looks up each view under the given root by resource id and writes it
 * straight into the target's fields. unbind nulls those same fields and then drops the target, so
 * the fields stay filled only between construction and one call to unbind.
 */
package jyj.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.pull2refresh.PullToRefreshExpandableListView;
import com.elleto.b2bautozimall.R;

public class JyjCartFragment_ViewBinding<T extends JyjCartFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left afterwards is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup uses a findRequired call, so a missing view fails here rather than later in the
   * fragment; the quoted string names the field in that error.
   */
  @UiThread
  public JyjCartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCartPay = Utils.findRequiredViewAsType(source, R.id.tv_cart_pay, "field 'mTvCartPay'", TextView.class);
    target.mTvCartDel = Utils.findRequiredViewAsType(source, R.id.tv_cart_del, "field 'mTvCartDel'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_money, "field 'mTvPayMoney'", TextView.class);
    // These two fields are looked up without a type argument.
    target.mViewEmpty = Utils.findRequiredView(source, R.id.ll_view_empty, "field 'mViewEmpty'");
    target.mRlCartOperate = Utils.findRequiredView(source, R.id.rl_cart_operate, "field 'mRlCartOperate'");
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'mBtnBack'", Button.class);
    target.mPtrExListView = Utils.findRequiredViewAsType(source, R.id.ptr_expandable_listview, "field 'mPtrExListView'", PullToRefreshExpandableListView.class);
    target.mLLAllLogin = Utils.findRequiredViewAsType(source, R.id.ll_tologin_all, "field 'mLLAllLogin'", LinearLayout.class);
    target.mLLLogin = Utils.findRequiredViewAsType(source, R.id.ll_tologin, "field 'mLLLogin'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_include, "field 'mTitleBar'", FrameLayout.class);
  }

  /**
   * One-shot: a second call finds target null and throws; subclasses overriding it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCartPay = null;
    target.mTvCartDel = null;
    target.mTvPayMoney = null;
    target.mViewEmpty = null;
    target.mRlCartOperate = null;
    target.mTvSelectAll = null;
    target.mBtnBack = null;
    target.mPtrExListView = null;
    target.mLLAllLogin = null;
    target.mLLLogin = null;
    target.mTitleBar = null;

    // Cleared last, after the fields, so the guard above trips on any repeat call.
    this.target = null;
  }
}
