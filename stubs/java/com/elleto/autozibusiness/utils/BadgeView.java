// Stand-in for the badge library NavBarUtils.setMessageBadgeTabs uses (BadgeView, BadgeAnchor,
// BadgeExtKt, SideExtKt); the first commit names them without a package. Written from that caller.
package com.elleto.autozibusiness.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A small red count bubble laid over a target view: bindTarget adds it to the target's parent
 * (when that parent can hold it), and the text is set with BadgeExtKt.setBadgeText.
 */
public class BadgeView extends TextView {

    /** The drag state of a badge dragged off and dismissed. */
    public static final int STATE_SUCCEED = 5;

    public interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, BadgeView badge, View targetView);
    }

    private OnDragStateChangedListener dragListener;

    public BadgeView(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF3B30);
        bg.setCornerRadius(100);
        setBackground(bg);
    }

    public BadgeView bindTarget(Object target) {
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        return this;
    }

    public BadgeView setShowCornerRadius(boolean show) {
        return this;
    }

    public BadgeView setExactMode(boolean exact) {
        return this;
    }

    public BadgeView setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        this.dragListener = listener;
        return this;
    }

    public void setBadgePadding(int padding, boolean isDp) {
        int px = isDp ? (int) (padding * getResources().getDisplayMetrics().density) : padding;
        setPadding(px, 0, px, 0);
    }

    public TextView getBadgeTextView() {
        return this;
    }
}
