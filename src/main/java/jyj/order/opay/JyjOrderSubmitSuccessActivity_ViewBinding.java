/*
 * Looks up each bound view of the activity by id in the source view, casts it to the field's type
 * and stores it in the activity's package-private field. unbind clears every one of those fields
 * and then the target reference, so a second unbind throws IllegalStateException.
 */
package jyj.order.opay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjOrderSubmitSuccessActivity_ViewBinding<T extends JyjOrderSubmitSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public JyjOrderSubmitSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the source view; the quoted text
        // names the field in that error.
        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textView_order_header, "field 'textViewHeader'", TextView.class);
        target.mLyoutSubmitSuccess = Utils.findRequiredView(source, R.id.layout_submit_success, "field 'mLyoutSubmitSuccess'");
        target.textViewSub = Utils.findRequiredViewAsType(source, R.id.textView_order_sub, "field 'textViewSub'", TextView.class);
        target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_settle_type, "field 'layoutType'", LinearLayout.class);
        target.textViewHeaderId = Utils.findRequiredViewAsType(source, R.id.textView_header_id, "field 'textViewHeaderId'", TextView.class);
        target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_total_money, "field 'textViewMoney'", TextView.class);
        target.textViewBankName = Utils.findRequiredViewAsType(source, R.id.textView_bank_name, "field 'textViewBankName'", TextView.class);
        target.imageViewPayIcon = Utils.findRequiredViewAsType(source, R.id.imageView_pay_icon, "field 'imageViewPayIcon'", ImageView.class);
        target.button_Commit = Utils.findRequiredViewAsType(source, R.id.button_commit, "field 'button_Commit'", Button.class);
        target.button_Commit1 = Utils.findRequiredViewAsType(source, R.id.button_commit1, "field 'button_Commit1'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it again fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewHeader = null;
        target.mLyoutSubmitSuccess = null;
        target.textViewSub = null;
        target.layoutType = null;
        target.textViewHeaderId = null;
        target.textViewMoney = null;
        target.textViewBankName = null;
        target.imageViewPayIcon = null;
        target.button_Commit = null;
        target.button_Commit1 = null;

        // Clearing the target is what makes any later unbind call throw.
        this.target = null;
    }
}
