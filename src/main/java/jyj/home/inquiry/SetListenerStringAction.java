/*
 * Rx action that casts each emitted item to String and passes it to the activity's
 * _lambda$setListener$0. The stream it subscribes to must emit strings.
 */
package jyj.home.inquiry;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SetListenerStringAction implements Action1 {
    private final JyjInquiryActivity activity;

    private SetListenerStringAction(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static Action1 lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new SetListenerStringAction(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.activity._lambda$setListener$0((String) obj);
    }
}
