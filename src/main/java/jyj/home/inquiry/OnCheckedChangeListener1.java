/*
 * CompoundButton check-state listener that forwards the button and its new checked flag to the
 * activity's _lambda$setListener$1, where the handling happens.
 */
package jyj.home.inquiry;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

final class OnCheckedChangeListener1 implements CompoundButton.OnCheckedChangeListener {
    private final JyjInquiryActivity activity;

    private OnCheckedChangeListener1(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnCheckedChangeListener1(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity._lambda$setListener$1(compoundButton, z);
    }
}
