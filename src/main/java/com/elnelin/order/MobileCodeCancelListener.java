/*
 * Relays MobileCodeDialog's cancel callback to MallOrderConfirmActivity$10 by calling
 * _lambda$onNext$0 with no arguments; instances are made only through create.
 */
package com.elnelin.order;

import com.elnelin.order.dialog.MobileCodeDialog;

final class MobileCodeCancelListener implements MobileCodeDialog.OnCancelListener {
  private final MallOrderConfirmActivity$10 owner;

  private MobileCodeCancelListener(MallOrderConfirmActivity$10 owner) {
    this.owner = owner;
  }

  public static MobileCodeDialog.OnCancelListener create(MallOrderConfirmActivity$10 owner) {
    return new MobileCodeCancelListener(owner);
  }

  @Override
  public void onCancel() {
    owner._lambda$onNext$0();
  }
}
