/*
 * Connects the fifteen view fields of JyjOrderConfirmActivity to views found under source and
 * disconnects them in unbind. The constructor assigns every field in one pass and casts each to
 * its declared type. unbind nulls the same fields and then the stored target, after which any
 * further unbind throws. A single missing or mistyped id stops construction with an exception,
 * leaving the fields after it unassigned.
 */
package jyj.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

public class JyjOrderConfirmActivity_ViewBinding<T extends JyjOrderConfirmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjOrderConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btLeft = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_left_button, "field 'btLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_title, "field 'tvTitle'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textEmpty'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textview_order_address, "field 'textAddress'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textName'", TextView.class);
    target.textTotalQuantity = Utils.findRequiredViewAsType(source, R.id.textView_jyj_total_quantity, "field 'textTotalQuantity'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textView_jyj_total_price, "field 'textTotalPrice'", TextView.class);
    // The three CellView lookups require those ids to be CellView instances; a plain view under
    // the same id makes the lookup throw.
    target.viewInvoice = Utils.findRequiredViewAsType(source, R.id.cell_invoice, "field 'viewInvoice'", CellView.class);
    target.viewPayType = Utils.findRequiredViewAsType(source, R.id.cell_pay_type, "field 'viewPayType'", CellView.class);
    target.cellDeliveryType = Utils.findRequiredViewAsType(source, R.id.cell_shipping_type, "field 'cellDeliveryType'", CellView.class);
    target.layoutUserAddress = Utils.findRequiredViewAsType(source, R.id.layout_user_select, "field 'layoutUserAddress'", LinearLayout.class);
    // viewOrderSubmit is looked up with findRequiredView and no type argument, so any view class
    // is accepted for this id; the lookup still throws if the id is absent.
    target.viewOrderSubmit = Utils.findRequiredView(source, R.id.textview_order_submit, "field 'viewOrderSubmit'");
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_adapter, "field 'layoutGoods'", AdapterLayout.class);
    // drawerLayout is resolved from drawer_layout_cart and must be the support-library
    // DrawerLayout class.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_cart, "field 'drawerLayout'", DrawerLayout.class);
    target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.edittext_note, "field 'mEditTextNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btLeft = null;
    target.tvTitle = null;
    target.textEmpty = null;
    target.textAddress = null;
    target.textName = null;
    target.textTotalQuantity = null;
    target.textTotalPrice = null;
    target.viewInvoice = null;
    target.viewPayType = null;
    target.cellDeliveryType = null;
    target.layoutUserAddress = null;
    // viewOrderSubmit is released along with the typed fields, so no bound view outlives unbind.
    target.viewOrderSubmit = null;
    target.layoutGoods = null;
    target.drawerLayout = null;
    target.mEditTextNote = null;

    this.target = null;
  }
}
