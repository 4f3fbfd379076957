/*
 * Rx predicate that holds one goods id. Each call delegates to JyjInquiryActivity$11$2.hasId, so
 * only goods whose id equals that string pass.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.functions.Func1;

final class StockIdFilter implements Func1 {
    private final String id;

    private StockIdFilter(String str) {
        this.id = str;
    }

    /**
     * Returns a new instance on each call, because each filter carries its own id.
     */
    public static Func1 lambdaFactory$(String str) {
        return new StockIdFilter(str);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return JyjInquiryActivity$11$2.hasId(this.id, (JyjGoodsBean.Goods) obj);
    }
}
