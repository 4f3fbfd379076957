/*
 * Stateless Rx predicate that delegates to JyjInquiryActivity$11$2.isStockSource, passing only
 * goods whose goodsSource is "2".
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.functions.Func1;

final class StockSourceFilter implements Func1 {
    /**
     * Nothing is captured, so one shared instance serves every caller of lambdaFactory$.
     */
    private static final StockSourceFilter instance = new StockSourceFilter();

    private StockSourceFilter() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return JyjInquiryActivity$11$2.isStockSource((JyjGoodsBean.Goods) obj);
    }
}
