/*
 * Rx action that captures an int index. Each emitted InquiryBean is passed, together with that
 * index, to the static JyjInquiryActivity._lambda$null$9.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.InquiryBean;

import rx.functions.Action1;

final class InquiryBeanIndexAction implements Action1 {
    private final int index;

    private InquiryBeanIndexAction(int i) {
        this.index = i;
    }

    /**
     * Each call creates a new instance, so every index stays bound to its own action.
     */
    public static Action1 lambdaFactory$(int i) {
        return new InquiryBeanIndexAction(i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        JyjInquiryActivity._lambda$null$9(this.index, (InquiryBean) obj);
    }
}
