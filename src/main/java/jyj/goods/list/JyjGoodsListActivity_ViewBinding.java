/*
 * Applies the same binding pattern to the goods list screen: the constructor pulls twenty-two
 * views out of the root by id into the target's fields, and unbind sets those same fields to null
 * and forgets the target. The only state the two methods share is the target reference, so the
 * calls must come in order, the constructor first and unbind once.
 */
package jyj.goods.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.pull2refresh.PullToRefreshRecyclerViewEmptySupport;
import com.baiiu.filter.DropDownMenu;
import com.elleto.b2bautozimall.R;

public class JyjGoodsListActivity_ViewBinding<T extends JyjGoodsListActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here means the views were already released.
   */
  protected T target;

  /**
   * Runs on the UI thread; a missing id or a view of a different class throws at its own lookup
   * line, and the fields after that line remain unset.
   */
  @UiThread
  public JyjGoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshRecyclerViewEmptySupport = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'refreshRecyclerViewEmptySupport'", PullToRefreshRecyclerViewEmptySupport.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mTvSorts = Utils.findRequiredViewAsType(source, R.id.tv_sorts, "field 'mTvSorts'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.tv_spinner, "field 'mSpinner'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
    // mLayoutHeaderMall, mLayoutHeaderSelect, layoutSearch and btnClear use the untyped lookup and
    // receive plain View references.
    target.mLayoutHeaderMall = Utils.findRequiredView(source, R.id.layout_header_mall, "field 'mLayoutHeaderMall'");
    target.mLayoutHeaderSelect = Utils.findRequiredView(source, R.id.llayout_select, "field 'mLayoutHeaderSelect'");
    target.mTvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'mTvSelectCar'", TextView.class);
    target.mTvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'mTvSelectArea'", TextView.class);
    target.mTvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'mTvSelectCategory'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoordinator'", CoordinatorLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.viewToTop = Utils.findRequiredViewAsType(source, R.id.imageview_to_top, "field 'viewToTop'", FloatingActionButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvAddCartAnimation = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_animation, "field 'tvAddCartAnimation'", TextView.class);
    // The field tvChangeList is bound as an ImageView, so the view under that id must be an
    // ImageView or a subclass.
    target.tvChangeList = Utils.findRequiredViewAsType(source, R.id.tv_change_list, "field 'tvChangeList'", ImageView.class);
    target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.lvFilter = Utils.findRequiredViewAsType(source, R.id.listview_filter, "field 'lvFilter'", HorizontalListView.class);
    target.mLyoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mLyoutFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshRecyclerViewEmptySupport = null;
    target.dropDownMenu = null;
    target.mTvSorts = null;
    target.mSpinner = null;
    target.mTvPrice = null;
    target.mTvGoodsType = null;
    target.mLayoutHeaderMall = null;
    target.mLayoutHeaderSelect = null;
    target.mTvSelectCar = null;
    target.mTvSelectArea = null;
    target.mTvSelectCategory = null;
    target.mAppbar = null;
    target.mCoordinator = null;
    target.viewEmpty = null;
    target.viewToTop = null;
    target.drawerLayout = null;
    target.tvAddCartAnimation = null;
    target.tvChangeList = null;
    target.layoutSearch = null;
    target.btnClear = null;
    target.lvFilter = null;
    target.mLyoutFilter = null;

    // After this the target's views are no longer referenced from this object.
    this.target = null;
  }
}
