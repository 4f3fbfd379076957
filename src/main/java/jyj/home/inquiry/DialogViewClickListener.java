/*
 * Click listener that captures an activity and a Dialog. A click forwards that dialog and the
 * clicked view to the activity's _lambda$showDialog$13.
 */
package jyj.home.inquiry;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogViewClickListener implements View.OnClickListener {
    private final JyjInquiryActivity activity;
    private final Dialog dialog;

    private DialogViewClickListener(JyjInquiryActivity jyjInquiryActivity, Dialog dialog) {
        this.activity = jyjInquiryActivity;
        this.dialog = dialog;
    }

    /**
     * Creates a new instance on every call, since the captured dialog can differ between uses.
     */
    public static View.OnClickListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity, Dialog dialog) {
        return new DialogViewClickListener(jyjInquiryActivity, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$showDialog$13(this.dialog, view);
    }
}
