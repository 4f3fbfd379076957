/*
 * Reserves and paints a divider after every item of a RecyclerView. getItemOffsets leaves room on
 * the right for a horizontal LinearLayoutManager and at the bottom otherwise, and onDraw paints
 * the drawable into that room for each attached child. Both take the width or height from size, so
 * the reserved space and the painted strip match.
 */
package com.autozi.commonwidget.pull2refresh.extras;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each item of a list laid out by a LinearLayoutManager, across or down as
 * the list runs. The divider is the given drawable, or the theme's list divider for 0.
 */
public class DividerLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerLinearItemDecoration(Context context, int dividerRes) {
        if (dividerRes != 0) {
            mDivider = ContextCompat.getDrawable(context, dividerRes);
        } else {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            // If the theme defines no list divider this is null, and the decoration then reserves
            // no space and draws nothing.
            mDivider = a.getDrawable(0);
            a.recycle();
        }
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or none, counts as vertical.
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private int size(boolean horizontal) {
        if (mDivider == null) return 0;
        int s = horizontal ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as colors that report -1, get 1px.
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean h = horizontal(parent);
        // The last item gets the gap too.
        outRect.set(0, 0, h ? size(true) : 0, h ? 0 : size(false));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        boolean h = horizontal(parent);
        int s = size(h);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Across, a strip to the right of the child spanning the parent's height inside its
            // padding; down, a strip below it spanning the width.
            if (h) {
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + s, parent.getHeight() - parent.getPaddingBottom());
            } else {
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + s);
            }
            mDivider.draw(c);
        }
    }
}
