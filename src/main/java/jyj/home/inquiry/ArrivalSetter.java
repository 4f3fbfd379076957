/*
 * Rx action that holds one arrival string. Each call passes it, with the emitted goods, to
 * JyjInquiryActivity$11$1.setArrive, which overwrites that goods' arrive field.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.model.JyjGoodsBean;

import rx.functions.Action1;

final class ArrivalSetter implements Action1 {
    private final String value;

    private ArrivalSetter(String str) {
        this.value = str;
    }

    public static Action1 lambdaFactory$(String str) {
        return new ArrivalSetter(str);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast expects the stream to emit JyjGoodsBean.Goods elements.
        JyjInquiryActivity$11$1.setArrive(this.value, (JyjGoodsBean.Goods) obj);
    }
}
