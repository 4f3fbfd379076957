// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnBtnClickL (not served by any registry):
// the listener of one dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
