/*
 * Relays MobileCodeDialog's SMS code request to MallOrderConfirmActivity$10, passing the phone
 * number and phone code unchanged to _lambda$onNext$1; with the constructor private, create is the
 * only way to build one.
 */
package com.elnelin.order;

import com.elnelin.order.dialog.MobileCodeDialog;

final class MobileCodeSmsListener implements MobileCodeDialog.OnSMSCodeListener {
  private final MallOrderConfirmActivity$10 owner;

  private MobileCodeSmsListener(MallOrderConfirmActivity$10 owner) {
    this.owner = owner;
  }

  public static MobileCodeDialog.OnSMSCodeListener create(MallOrderConfirmActivity$10 owner) {
    return new MobileCodeSmsListener(owner);
  }

  @Override
  public void getSMSCode(String phoneNumber, String phoneCode) {
    owner._lambda$onNext$1(phoneNumber, phoneCode);
  }
}
