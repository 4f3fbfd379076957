/*
 * Adapts JyjGoodsAdapter.AddCartListener to the activity. Each add(int) call is passed unchanged
 * to _lambda$setListener$7, so the position the adapter reports reaches the activity.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import jyj.home.inquiry.adapter.JyjGoodsAdapter;

final class OnAddCartListener implements JyjGoodsAdapter.AddCartListener {
    private final JyjInquiryActivity activity;

    private OnAddCartListener(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new listener for every call, each bound to the given activity.
     */
    public static JyjGoodsAdapter.AddCartListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnAddCartListener(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void add(int i) {
        this.activity._lambda$setListener$7(i);
    }
}
