/*
 * Stateless Rx mapping function that casts each item to InquiryBean and returns whatever
 * JyjInquiryActivity._lambda$null$8 produces for it. lambdaFactory$ hands out one shared instance.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.InquiryBean;

import rx.functions.Func1;

final class InquiryBeanMapper implements Func1 {
    private static final InquiryBeanMapper instance = new InquiryBeanMapper();

    private InquiryBeanMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return JyjInquiryActivity._lambda$null$8((InquiryBean) obj);
    }
}
