/*
 * View click listener that passes the clicked view straight to the activity's
 * _lambda$setListener$11. It captures only the activity.
 */
package jyj.home.inquiry;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class OnClickListener1 implements View.OnClickListener {
    private final JyjInquiryActivity activity;

    private OnClickListener1(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnClickListener1(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$setListener$11(view);
    }
}
