/*
 * Connects the return-order list activity's fields to its layout views and releases them again.
 * The constructor resolves seven views by id under the given root, failing with an exception that
 * names the field when an id is missing or its view has another type; unbind nulls the same fields
 * and then the target.
 */
package jyj.returnorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjReturnOrderListMainActivity_ViewBinding<T extends JyjReturnOrderListMainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public JyjReturnOrderListMainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRadioReturn = Utils.findRequiredViewAsType(source, R.id.radio_return, "field 'mRadioReturn'", RadioButton.class);
        target.mRadioApplyReturn = Utils.findRequiredViewAsType(source, R.id.radio_apply_return, "field 'mRadioApplyReturn'", RadioButton.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.radiogroupOrderState = Utils.findRequiredViewAsType(source, R.id.radiogroup_order_state, "field 'radiogroupOrderState'", RadioGroup.class);
        target.ivLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'ivLeftHeaderIcon'", ImageView.class);
        // The right header icon is looked up as a TextView here, matching the field's declared
        // type in the activity.
        target.ivRightHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_header_icon, "field 'ivRightHeaderIcon'", TextView.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because the target was already cleared; the activity must not touch
        // these views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRadioReturn = null;
        target.mRadioApplyReturn = null;
        target.mFlContent = null;
        target.radiogroupOrderState = null;
        target.ivLeftHeaderIcon = null;
        target.ivRightHeaderIcon = null;
        target.mVpContent = null;

        this.target = null;
    }
}
