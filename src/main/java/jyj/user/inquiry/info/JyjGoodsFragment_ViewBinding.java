/*
 * Connects a JyjGoodsFragment to its views. The constructor finds each required view by id in the
 * source view and stores it in the matching target field. It also routes clicks on the brand
 * selector, the filter selector and the commit button to target.onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls every field, removes the three listeners and drops the
 * target. A second unbind therefore throws IllegalStateException. The constructor must run after
 * the layout is inflated, and unbind must run at most once.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

public class JyjGoodsFragment_ViewBinding<T extends JyjGoodsFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value means the bindings have been cleared.
   */
  protected T target;

  /**
   * Kept together with the other two raw clickable views so that unbind can detach their listeners
   * later.
   */
  private View viewRadioSelectBrand;

  private View viewRadioSelectFliter;

  private View viewBtnCommit;

  @UiThread
  public JyjGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    // Clickable views are first found as plain View, then cast for the field. The raw reference is
    // kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.radio_select_brand, "field 'radioSelectBrand' and method 'onViewClicked'");
    target.radioSelectBrand = Utils.castView(view, R.id.radio_select_brand, "field 'radioSelectBrand'", TextView.class);
    viewRadioSelectBrand = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicking. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The brand, filter and commit clicks all go to the same method, which must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.llSelectBrand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_select_fliter, "field 'radioSelectFliter' and method 'onViewClicked'");
    target.radioSelectFliter = Utils.castView(view, R.id.radio_select_fliter, "field 'radioSelectFliter'", TextView.class);
    viewRadioSelectFliter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectFliter = Utils.findRequiredViewAsType(source, R.id.ll_select_fliter, "field 'llSelectFliter'", LinearLayout.class);
    target.listviewFilter = Utils.findRequiredViewAsType(source, R.id.listview_filter, "field 'listviewFilter'", HorizontalListView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.layoutHeaderMall = Utils.findRequiredViewAsType(source, R.id.layout_header_mall, "field 'layoutHeaderMall'", LinearLayout.class);
    target.layoutHeaderMalls = Utils.findRequiredViewAsType(source, R.id.layout_header_malls, "field 'layoutHeaderMalls'", LinearLayout.class);
    target.listviewStrings = Utils.findRequiredViewAsType(source, R.id.listview_strings, "field 'listviewStrings'", HorizontalListView.class);
    target.linearLayoutStrings = Utils.findRequiredViewAsType(source, R.id.linearLayout_strings, "field 'linearLayoutStrings'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.viewEmpty2 = Utils.findRequiredViewAsType(source, R.id.view_empty_2, "field 'viewEmpty2'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", TextView.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", FrameLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvDoller = Utils.findRequiredViewAsType(source, R.id.tv_doller, "field 'tvDoller'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDoller = Utils.findRequiredViewAsType(source, R.id.linear_doller, "field 'linearDoller'", LinearLayout.class);
    target.viewFilter = Utils.findRequiredViewAsType(source, R.id.view_filter, "field 'viewFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the view hierarchy be collected while the fragment object
    // itself lives on.
    target.drawerLayout = null;
    target.radioSelectBrand = null;
    target.llSelectBrand = null;
    target.radioSelectFliter = null;
    target.llSelectFliter = null;
    target.listviewFilter = null;
    target.layoutFilter = null;
    target.layoutHeaderMall = null;
    target.layoutHeaderMalls = null;
    target.listviewStrings = null;
    target.linearLayoutStrings = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.layoutBottom = null;
    target.viewEmpty = null;
    target.viewEmpty2 = null;
    target.listview = null;
    target.viewPage = null;
    target.layoutList = null;
    target.tvGoodsCount = null;
    target.tvDoller = null;
    target.btnCommit = null;
    target.linearDoller = null;
    target.viewFilter = null;

    // The anonymous listeners capture target, so they are detached here as well as having their
    // references dropped.
    viewRadioSelectBrand.setOnClickListener(null);
    viewRadioSelectBrand = null;
    viewRadioSelectFliter.setOnClickListener(null);
    viewRadioSelectFliter = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    // Setting target to null last is what the guard above checks on any later call.
    this.target = null;
  }
}
