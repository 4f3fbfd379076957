/*
 * Dialog button listener that captures an activity and an EditText. A press forwards the EditText,
 * the DialogInterface and the button code to the activity's _lambda$showNumInputDialog$12, so the
 * handler can read the entered text.
 */
package jyj.home.inquiry;

import android.content.DialogInterface;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final class NumInputDialogClickListener implements DialogInterface.OnClickListener {
    private final JyjInquiryActivity activity;
    private final EditText editText;

    private NumInputDialogClickListener(JyjInquiryActivity jyjInquiryActivity, EditText editText) {
        this.activity = jyjInquiryActivity;
        this.editText = editText;
    }

    /**
     * Creates a new instance per call, so each EditText stays bound to its own dialog.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity, EditText editText) {
        return new NumInputDialogClickListener(jyjInquiryActivity, editText);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity._lambda$showNumInputDialog$12(this.editText, dialogInterface, i);
    }
}
