/*
 * Connects the twenty-one view fields of JyjOrderInfoActivity to views found under source and
 * releases them in unbind. The constructor resolves each id and casts it to the field's declared
 * type. unbind nulls exactly the same fields in the same order before dropping the target, so a
 * second unbind throws. Lookups search only the given source view, so ids such as cell_pay_type,
 * cell_shipping_type and textview_order_address, which JyjOrderConfirmActivity_ViewBinding also
 * uses, resolve only within this activity's own hierarchy.
 */
package jyj.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

public class JyjOrderInfoActivity_ViewBinding<T extends JyjOrderInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjOrderInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if any of these ids is missing from the inflated layout, or holds
    // a view of another class, construction throws and no later field is assigned.
    target.mTextviewOrderHeaderStatus = Utils.findRequiredViewAsType(source, R.id.textview_order_header_status, "field 'mTextviewOrderHeaderStatus'", TextView.class);
    target.mTvTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'mTvTimeLine'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTextviewConnector = Utils.findRequiredViewAsType(source, R.id.textview_connector, "field 'mTextviewConnector'", TextView.class);
    target.mTextviewOrderAddress = Utils.findRequiredViewAsType(source, R.id.textview_order_address, "field 'mTextviewOrderAddress'", TextView.class);
    target.mTextviewOrderHeaderId = Utils.findRequiredViewAsType(source, R.id.textview_order_header_id, "field 'mTextviewOrderHeaderId'", TextView.class);
    target.mTextviewOrderTime = Utils.findRequiredViewAsType(source, R.id.textview_order_time, "field 'mTextviewOrderTime'", TextView.class);
    target.mTextviewOrderTrace = Utils.findRequiredViewAsType(source, R.id.textview_order_trace, "field 'mTextviewOrderTrace'", TextView.class);
    // The four CellView fields must be CellView instances in the layout, not just views with the
    // matching id.
    target.mCellPayType = Utils.findRequiredViewAsType(source, R.id.cell_pay_type, "field 'mCellPayType'", CellView.class);
    target.mCellShippingType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'mCellShippingType'", CellView.class);
    target.mCellDispatch = Utils.findRequiredViewAsType(source, R.id.cell_dispatch, "field 'mCellDispatch'", CellView.class);
    target.mCellTotalMoney = Utils.findRequiredViewAsType(source, R.id.cell_total_money, "field 'mCellTotalMoney'", CellView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvGrayBtn = Utils.findRequiredViewAsType(source, R.id.tv_gray_btn, "field 'mTvGrayBtn'", TextView.class);
    target.mTvOrangeBtn = Utils.findRequiredViewAsType(source, R.id.tv_orange_btn, "field 'mTvOrangeBtn'", TextView.class);
    // The four LinearLayout fields are checked by class in the same way, so changing any of those
    // containers to another layout class in the XML breaks this binding.
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'mLayoutButton'", LinearLayout.class);
    target.mLayoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom, "field 'mLayoutOrderBottom'", LinearLayout.class);
    target.mLayoutPayType = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'mLayoutPayType'", LinearLayout.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", LinearLayout.class);
    // mRecycleView is typed with the support RecyclerView, which must match the class used for
    // recycle_view.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read into a local so the null check and the field clearing use one reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextviewOrderHeaderStatus = null;
    target.mTvTimeLine = null;
    target.mTvPay = null;
    target.mTextviewConnector = null;
    target.mTextviewOrderAddress = null;
    target.mTextviewOrderHeaderId = null;
    target.mTextviewOrderTime = null;
    target.mTextviewOrderTrace = null;
    target.mCellPayType = null;
    target.mCellShippingType = null;
    target.mCellDispatch = null;
    target.mCellTotalMoney = null;
    target.mTvRealPay = null;
    target.mTvBottomPrice = null;
    target.mTvGrayBtn = null;
    target.mTvOrangeBtn = null;
    target.mLayoutButton = null;
    target.mLayoutOrderBottom = null;
    target.mLayoutPayType = null;
    target.mLayoutAddress = null;
    target.mRecycleView = null;

    // Nulling target last marks the binding as cleared; any later unbind hits the check above.
    this.target = null;
  }
}
