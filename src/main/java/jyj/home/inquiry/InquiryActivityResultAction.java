/*
 * Stateless Rx action that casts each emitted item to InquiryBean and passes it to the static
 * JyjInquiryActivity._lambda$onActivityResult$15.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.InquiryBean;

import rx.functions.Action1;

final class InquiryActivityResultAction implements Action1 {
    /**
     * A single shared instance is enough because no state is captured.
     */
    private static final InquiryActivityResultAction instance = new InquiryActivityResultAction();

    private InquiryActivityResultAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        JyjInquiryActivity._lambda$onActivityResult$15((InquiryBean) obj);
    }
}
