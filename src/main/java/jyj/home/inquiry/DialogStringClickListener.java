/*
 * Click listener that binds an activity, a Dialog and a string. A click forwards all three, plus
 * the clicked view, to the activity's _lambda$showDialog$14, so the handler receives the dialog
 * and value it was created with.
 */
package jyj.home.inquiry;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogStringClickListener implements View.OnClickListener {
    private final JyjInquiryActivity activity;
    private final Dialog dialog;
    private final String value;

    private DialogStringClickListener(JyjInquiryActivity jyjInquiryActivity, Dialog dialog, String str) {
        this.activity = jyjInquiryActivity;
        this.dialog = dialog;
        this.value = str;
    }

    /**
     * Builds a fresh listener on each call, because each one captures its own dialog and string.
     */
    public static View.OnClickListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity, Dialog dialog, String str) {
        return new DialogStringClickListener(jyjInquiryActivity, dialog, str);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$showDialog$14(this.dialog, this.value, view);
    }
}
