/*
 * Connects the layout's views to the activity's fields and click handler, and later undoes that
 * connection. The constructor looks up each view by id in the given root, casts it to the field's
 * type and stores it on the target. The get-code, cancel and submit views also get a listener that
 * forwards to target.onClick. unbind clears every field, detaches those three listeners and drops
 * the target, so it must come after the constructor and can run only once.
 */
package com.elnelin.order.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.TimeButton;
import com.elleto.b2bautozimall.R;

public class LoanSubmitSuccessActivity_ViewBinding<T extends LoanSubmitSuccessActivity> implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the next two keep the get-code, cancel and submit views, so unbind can remove
   * the click listeners set on them.
   */
  private View view2131689816;

  private View view2131689821;

  private View view2131689822;

  @UiThread
  public LoanSubmitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field. It appears in the exception Butter Knife raises when
    // the id is not found or the view has a different type.
    target.mTextViewHeaderId = Utils.findRequiredViewAsType(source, R.id.textView_header_id, "field 'mTextViewHeaderId'", TextView.class);
    target.mTextViewTotalMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'mTextViewTotalMoney'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvFreeInterest = Utils.findRequiredViewAsType(source, R.id.tv_free_interest, "field 'mTvFreeInterest'", TextView.class);
    target.mTvPayInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_pay_interest_rate, "field 'mTvPayInterestRate'", TextView.class);
    target.mTvPayEndtime = Utils.findRequiredViewAsType(source, R.id.tv_pay_endtime, "field 'mTvPayEndtime'", TextView.class);
    target.mTvOverduPayment = Utils.findRequiredViewAsType(source, R.id.tv_overdu_payment, "field 'mTvOverduPayment'", TextView.class);
    target.mCellUserPhone = Utils.findRequiredViewAsType(source, R.id.cell_user_phone, "field 'mCellUserPhone'", CellView.class);
    target.mCellCode = Utils.findRequiredViewAsType(source, R.id.cell_code, "field 'mCellCode'", CellView.class);
    // Views with click handling are first found as plain views, then cast separately. They are
    // kept so their listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TimeButton.class);
    view2131689816 = view;
    // The debouncing listener ignores clicks that arrive in quick succession. It passes the
    // clicked view to onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCellRealMoney = Utils.findRequiredViewAsType(source, R.id.cell_real_money, "field 'mCellRealMoney'", CellView.class);
    target.mCellRemainMoney = Utils.findRequiredViewAsType(source, R.id.cell_remain_money, "field 'mCellRemainMoney'", CellView.class);
    target.mCellTotalMoney = Utils.findRequiredViewAsType(source, R.id.cell_total_money, "field 'mCellTotalMoney'", CellView.class);
    target.mTvLoanDes = Utils.findRequiredViewAsType(source, R.id.tv_loan_des, "field 'mTvLoanDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    view2131689822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_verify_code, "field 'mVerifyCodeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run. A second call throws here instead of failing
    // on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewHeaderId = null;
    target.mTextViewTotalMoney = null;
    target.mTvOrderTime = null;
    target.mTvFreeInterest = null;
    target.mTvPayInterestRate = null;
    target.mTvPayEndtime = null;
    target.mTvOverduPayment = null;
    target.mCellUserPhone = null;
    target.mCellCode = null;
    target.mTvGetCode = null;
    target.mCellRealMoney = null;
    target.mCellRemainMoney = null;
    target.mCellTotalMoney = null;
    target.mTvLoanDes = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;
    target.mVerifyCodeLayout = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the activity.
    view2131689816.setOnClickListener(null);
    view2131689816 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;

    // Clearing the target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
