/*
 * Copies the watched text into pjOE of every InquiryBean in the activity's mDatas that has
 * isSelected set, after each edit. The effect is that all selected entries share the same value,
 * and unselected entries are left as they were.
 */
package jyj.home.inquiry;

import android.text.Editable;

import jyj.home.inquiry.model.InquiryBean;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

class JyjInquiryActivity$2 extends JyjInquiryActivity.MyTextWatcher {
    final JyjInquiryActivity inquiryActivity;

    JyjInquiryActivity$2(JyjInquiryActivity inquiryActivity) {
        // Qualified super call: MyTextWatcher is an inner class, so it needs the enclosing
        // activity instance.
        inquiryActivity.super();
        this.inquiryActivity = inquiryActivity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Observable.from has no scheduler here, so it emits synchronously on the calling thread,
        // and every selected bean is updated before afterTextChanged returns.
        Observable.from(inquiryActivity.mDatas)
                .filter(new Func1<InquiryBean, Boolean>() {
                    @Override
                    public Boolean call(InquiryBean bean) {
                        return bean.isSelected;
                    }
                })
                .subscribe(new Action1<InquiryBean>() {
                    @Override
                    public void call(InquiryBean bean) {
                        // Each selected bean gets the full current text, not just the last change.
                        bean.pjOE = editable.toString();
                    }
                });
    }
}
