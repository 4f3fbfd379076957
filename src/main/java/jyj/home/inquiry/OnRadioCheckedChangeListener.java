/*
 * RadioGroup listener that forwards the group and the id passed in as checked to the activity's
 * _lambda$setListener$4, which handles the selection change.
 */
package jyj.home.inquiry;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

final class OnRadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final JyjInquiryActivity activity;

    private OnRadioCheckedChangeListener(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnRadioCheckedChangeListener(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.activity._lambda$setListener$4(radioGroup, i);
    }
}
