/*
 * Connects the search fragment's fields to views under the inflated root and releases them. Each
 * of the seven lookups fails with an exception naming the field if its id is absent or the view
 * has another type, so a layout change that drops one breaks binding at once.
 */
package jyj.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class JyjSearchFragment_ViewBinding<T extends JyjSearchFragment> implements Unbinder {
    protected T target;

    @UiThread
    public JyjSearchFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Called with viewContent as the source from the fragment's initView, before any listener
        // is attached.
        target.rbCategory = Utils.findRequiredViewAsType(source, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
        target.rbCarType = Utils.findRequiredViewAsType(source, R.id.rb_car_type, "field 'rbCarType'", RadioButton.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'ivLeftHeaderIcon'", ImageView.class);
        target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
        target.ivRightHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_header_icon, "field 'ivRightHeaderIcon'", ImageView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind nulls every bound field and the target; a second call finds the target null and
        // throws, so each binding is released once.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbCategory = null;
        target.rbCarType = null;
        target.flContent = null;
        target.ivLeftHeaderIcon = null;
        target.rgTitle = null;
        target.ivRightHeaderIcon = null;
        target.vpContent = null;

        this.target = null;
    }
}
