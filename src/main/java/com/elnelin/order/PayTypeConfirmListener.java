/*
 * Passes the pay type and name confirmed in ChoosePayTypeDialog straight to
 * MallOrderConfirmActivity's _lambda$setViewData$0. It keeps no state beyond the activity
 * reference, and instances come only from create.
 */
package com.elnelin.order;

import com.elnelin.order.dialog.ChoosePayTypeDialog;

final class PayTypeConfirmListener implements ChoosePayTypeDialog.OnConfirmListener {
  private final MallOrderConfirmActivity activity;

  private PayTypeConfirmListener(MallOrderConfirmActivity activity) {
    this.activity = activity;
  }

  public static ChoosePayTypeDialog.OnConfirmListener create(MallOrderConfirmActivity activity) {
    return new PayTypeConfirmListener(activity);
  }

  @Override
  public void onConfirm(String payType, String name) {
    activity._lambda$setViewData$0(payType, name);
  }
}
