/*
 * Stateless Rx action that casts each item to InquiryBean and hands it to the static
 * JyjInquiryActivity._lambda$null$5. lambdaFactory$ returns one shared instance.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.InquiryBean;

import rx.functions.Action1;

final class InquiryBeanAction implements Action1 {
    private static final InquiryBeanAction instance = new InquiryBeanAction();

    private InquiryBeanAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        JyjInquiryActivity._lambda$null$5((InquiryBean) obj);
    }
}
