/*
 * Stateless Rx predicate that delegates to JyjInquiryActivity$11$1.isArrivalSource, passing only
 * goods whose goodsSource is "1" or "11".
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.functions.Func1;

final class ArrivalSourceFilter implements Func1 {
    /**
     * Nothing is captured, so one shared instance serves every caller of lambdaFactory$.
     */
    private static final ArrivalSourceFilter instance = new ArrivalSourceFilter();

    private ArrivalSourceFilter() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return JyjInquiryActivity$11$1.isArrivalSource((JyjGoodsBean.Goods) obj);
    }
}
