/*
 * Binds JyjUserFragment's fields to views in an inflated layout for ButterKnife: the constructor
 * finds each view by an id from com.elleto.b2bautozimall.R, casts it to the field's type where one
 * is given, and stores it in the fragment. unbind nulls those fields and then the target, so the
 * views can be released and a repeat call is caught.
 */
package jyj.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

/**
 * Binds the fragment's fields to views in the inflated layout, using ids from
 * com.elleto.b2bautozimall.R.
 */
public class JyjUserFragment_ViewBinding<T extends JyjUserFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation marks, since it reads the view hierarchy.
   */
  @UiThread
  public JyjUserFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in the message; these ids match the ones onClick compares against.
    target.mCellWaitPay = Utils.findRequiredViewAsType(source, R.id.cell_jyj_order_wait_pay, "field 'mCellWaitPay'", CellView.class);
    target.mCellMyOrder = Utils.findRequiredViewAsType(source, R.id.textview_my_order, "field 'mCellMyOrder'", CellView.class);
    target.mCellWaitReceipt = Utils.findRequiredViewAsType(source, R.id.cell_jyj_order_wait_receipt, "field 'mCellWaitReceipt'", CellView.class);
    target.mCellReturnGoods = Utils.findRequiredViewAsType(source, R.id.cell_jyj_order_return_goods, "field 'mCellReturnGoods'", CellView.class);
    target.mCellEnquirySent = Utils.findRequiredViewAsType(source, R.id.cell_jyj_enquiry_sent, "field 'mCellEnquirySent'", CellView.class);
    target.mCellOwnAddress = Utils.findRequiredViewAsType(source, R.id.cell_jyj_own_address, "field 'mCellOwnAddress'", CellView.class);
    target.mCellKfPhone = Utils.findRequiredViewAsType(source, R.id.cell_jyj_kf_phone, "field 'mCellKfPhone'", CellView.class);
    // findRequiredView skips the type check, leaving the result as a plain View.
    target.mViewUserInfo = Utils.findRequiredView(source, R.id.layout_user_info, "field 'mViewUserInfo'");

    target.imageviewLogo = Utils.findRequiredViewAsType(source, R.id.imageview_user_logo, "field 'imageviewLogo'", ImageView.class);
    target.textviewUserName = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'textviewUserName'", TextView.class);
    target.textviewCompany = Utils.findRequiredViewAsType(source, R.id.textview_company, "field 'textviewCompany'", TextView.class);
    target.layoutUnLogin = Utils.findRequiredView(source, R.id.layout_user_info_unlogin, "field 'layoutUnLogin'");
    target.layoutLogined = Utils.findRequiredView(source, R.id.layout_user_info_logined, "field 'layoutLogined'");
    target.buttonToLogin = Utils.findRequiredView(source, R.id.button_tologin, "field 'buttonToLogin'");

    target.tvUpdateMember = Utils.findRequiredViewAsType(source, R.id.tv_update_to_member, "field 'tvUpdateMember'", TextView.class);
    target.tvGoToAuth = Utils.findRequiredViewAsType(source, R.id.tv_go_to_auth, "field 'tvGoToAuth'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCellWaitPay = null;
    target.mCellMyOrder = null;
    target.mCellWaitReceipt = null;
    target.mCellReturnGoods = null;
    target.mCellEnquirySent = null;
    target.mCellOwnAddress = null;
    target.mCellKfPhone = null;
    target.mViewUserInfo = null;

    target.imageviewLogo = null;
    target.textviewUserName = null;
    target.textviewCompany = null;
    target.layoutUnLogin = null;
    target.layoutLogined = null;
    target.buttonToLogin = null;

    target.tvUpdateMember = null;
    target.tvGoToAuth = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
