/*
 * Butter Knife binding for the loan-success screen. The constructor looks up nine views by id in
 * source and stores each one in the matching field of the target activity. unbind sets those
 * fields to null and drops the target reference, so the binding can be cleared only once.
 */
package jyj.order.opay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjLoanSubmitSuccessApplyActivity_ViewBinding<T extends JyjLoanSubmitSuccessApplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JyjLoanSubmitSuccessApplyActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has the wrong type; the quoted field
    // name is used in that error message.
    target.mTextViewHeaderId = Utils.findRequiredViewAsType(source, R.id.textView_header_id, "field 'mTextViewHeaderId'", TextView.class);
    target.mTextViewTotalMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'mTextViewTotalMoney'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvFreeInterest = Utils.findRequiredViewAsType(source, R.id.tv_free_interest, "field 'mTvFreeInterest'", TextView.class);
    target.mTvPayInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_pay_interest_rate, "field 'mTvPayInterestRate'", TextView.class);
    target.mTvPayEndtime = Utils.findRequiredViewAsType(source, R.id.tv_pay_endtime, "field 'mTvPayEndtime'", TextView.class);
    target.mTvOverduPayment = Utils.findRequiredViewAsType(source, R.id.tv_overdu_payment, "field 'mTvOverduPayment'", TextView.class);
    target.buttonToOrder = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'buttonToOrder'", Button.class);
    target.buttonToPay = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'buttonToPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewHeaderId = null;
    target.mTextViewTotalMoney = null;
    target.mTvOrderTime = null;
    target.mTvFreeInterest = null;
    target.mTvPayInterestRate = null;
    target.mTvPayEndtime = null;
    target.mTvOverduPayment = null;
    target.buttonToOrder = null;
    target.buttonToPay = null;

    // Clearing the reference last is what marks the binding as released.
    this.target = null;
  }
}
