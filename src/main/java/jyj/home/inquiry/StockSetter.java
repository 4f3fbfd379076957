/*
 * Rx action that holds one stock string. Each call passes it, with the emitted goods, to
 * JyjInquiryActivity$11$2.setStock, which writes a prefixed label into arrive.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.functions.Action1;

final class StockSetter implements Action1 {
    private final String value;

    private StockSetter(String str) {
        this.value = str;
    }

    /**
     * Returns a new instance on each call, because each setter carries its own value.
     */
    public static Action1 lambdaFactory$(String str) {
        return new StockSetter(str);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        JyjInquiryActivity$11$2.setStock(this.value, (JyjGoodsBean.Goods) obj);
    }
}
