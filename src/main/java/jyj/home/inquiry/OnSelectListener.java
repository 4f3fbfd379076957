/*
 * Adapts JyjInquiryAdapter.SelectListener to the activity. Each select(int) call is passed
 * unchanged to _lambda$setListener$6.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.adapter.JyjInquiryAdapter;

final class OnSelectListener implements JyjInquiryAdapter.SelectListener {
    private final JyjInquiryActivity activity;

    private OnSelectListener(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static JyjInquiryAdapter.SelectListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnSelectListener(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void select(int i) {
        this.activity._lambda$setListener$6(i);
    }
}
