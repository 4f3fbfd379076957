/*
 * Adapts MobileCodeDialog's mixed batch loan callback to MallOrderConfirmActivity$10. It holds the
 * code and MixBatchBean captured at creation and passes them, with the dialog's message, to
 * _lambda$onNext$2.
 */
package com.elnelin.order;

import com.elnelin.order.dialog.MobileCodeDialog;
import com.elnelin.order.model.MixBatchBean;

final class MixedBatchLoanListener implements MobileCodeDialog.OnMixedBatchLoanListener {
  private final MallOrderConfirmActivity$10 owner;

  private final String code;

  private final MixBatchBean bean;

  private MixedBatchLoanListener(MallOrderConfirmActivity$10 owner, String code, MixBatchBean bean) {
    this.owner = owner;
    this.code = code;
    this.bean = bean;
  }

  public static MobileCodeDialog.OnMixedBatchLoanListener create(
      MallOrderConfirmActivity$10 owner, String code, MixBatchBean bean) {
    return new MixedBatchLoanListener(owner, code, bean);
  }

  @Override
  public void extMixedBatchLoan(String message) {
    owner._lambda$onNext$2(code, bean, message);
  }
}
