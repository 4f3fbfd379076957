/*
 * HorizontalPicker value listener that forwards the view and both int arguments, in their original
 * order, to the activity's _lambda$setListener$10.
 */
package jyj.home.inquiry;

import android.view.View;

import com.autozi.commonwidget.HorizontalPicker;

import java.lang.invoke.LambdaForm$Hidden;

final class OnValueChangedListener implements HorizontalPicker.OnValueChangedListener {
    private final JyjInquiryActivity activity;

    private OnValueChangedListener(JyjInquiryActivity jyjInquiryActivity) {
        this.activity = jyjInquiryActivity;
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static HorizontalPicker.OnValueChangedListener lambdaFactory$(JyjInquiryActivity jyjInquiryActivity) {
        return new OnValueChangedListener(jyjInquiryActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onValueChanged(View view, int i, int i2) {
        this.activity._lambda$setListener$10(view, i, i2);
    }
}
