/*
 * Fills three view fields of SelectCarModelFragment from a source view when constructed, and
 * clears them again in unbind. Each lookup uses ButterKnife's required-view helper, which fails if
 * the id is absent or the view has another type. So the layout must contain all three ids.
 */
package com.lanretor.slidingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectCarModelFragment_ViewBinding<T extends SelectCarModelFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SelectCarModelFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message that a failed lookup raises.
        target.leftButton = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'leftButton'", Button.class);
        target.viewGeneral = Utils.findRequiredViewAsType(source, R.id.cell_general, "field 'viewGeneral'", LinearLayout.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null once the bindings are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftButton = null;
        target.viewGeneral = null;
        target.mMagicIndicator = null;

        // Dropping the target reference marks the binding as cleared and releases the fragment.
        this.target = null;
    }
}
