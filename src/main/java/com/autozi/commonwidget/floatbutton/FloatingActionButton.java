/*
 * updateBackground rebuilds the background from the colour and shadow fields after each setter,
 * while the size depends only on mType and is applied in onMeasure. attachToListView installs a
 * scroll listener that forwards every event to the caller's listener. It compares the first
 * visible row and its top with the previous call to tell the scroll direction.
 */
package com.autozi.commonwidget.floatbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.autozi.autozierp.R;

/**
 * A round button (type 0 normal 56dp, 1 mini 40dp) in the normal / pressed / ripple colours,
 * with or without shadow. attachToListView follows a list's scrolling: it tells the direction
 * listener whether the list scrolls up or down and passes the events on to the scroll listener.
 */
public class FloatingActionButton extends ImageButton {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MINI = 1;

    public interface ScrollDirectionListener {
        void onScrollDown();

        void onScrollUp();
    }

    private int mType = TYPE_NORMAL;
    /**
     * Colour defaults used when the attributes are absent; the ripple colour and shadow can only
     * be changed through their setters.
     */
    private int mColorNormal = 0xffe4393c, mColorPressed = 0xffb52d2f, mColorRipple = 0x33ffffff;
    private boolean mShadow = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatButton);
            mType = a.getInt(R.styleable.FloatButton_fabType, mType);
            mColorNormal = a.getColor(R.styleable.FloatButton_fabColorNormal, mColorNormal);
            mColorPressed = a.getColor(R.styleable.FloatButton_fabColorPressed, mColorPressed);
            a.recycle();
        }
        updateBackground();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any type other than mini gets 56 dp; at density 2 that is 112 px, or 80 px for mini,
        // then fitted to the parent's spec by resolveSize.
        int size = (int) ((mType == TYPE_MINI ? 40 : 56) * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private static Drawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, circle(mColorPressed));
        states.addState(new int[]{}, circle(mColorNormal));
        // Ripple and elevation exist from API 21; below that the button has neither ripple nor
        // shadow, and mShadow has no effect.
        if (Build.VERSION.SDK_INT >= 21) {
            setBackground(new RippleDrawable(ColorStateList.valueOf(mColorRipple), states, null));
            setElevation(mShadow ? 6 * getResources().getDisplayMetrics().density : 0);
        } else {
            setBackgroundDrawable(states);
        }
    }

    public void setType(int type) {
        mType = type;
        // Only the measured size depends on the type, so a new layout is enough.
        requestLayout();
    }

    public void setColorNormal(int color) {
        mColorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        mColorPressed = color;
        updateBackground();
    }

    public void setColorRipple(int color) {
        mColorRipple = color;
        updateBackground();
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
        updateBackground();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void attachToListView(AbsListView listView, final ScrollDirectionListener directionListener,
                                 final AbsListView.OnScrollListener onScrollListener) {
        // This replaces any scroll listener the list had; the caller's listener keeps getting
        // events only when passed as onScrollListener.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirst, mLastTop;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) onScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (onScrollListener != null) onScrollListener.onScroll(view, first, visible, total);
                // With no rows there is no top to compare, and the previous values stay as they
                // were.
                if (directionListener == null || view.getChildCount() == 0) return;
                int top = view.getChildAt(0).getTop();
                if (first != mLastFirst || top != mLastTop) {
                    // Down means towards later rows: row 3 with top -20 followed by row 3 with top
                    // -45 reports down, while a move back to row 2 reports up; an unchanged pair
                    // reports nothing.
                    boolean down = first > mLastFirst || first == mLastFirst && top < mLastTop;
                    if (down) directionListener.onScrollDown();
                    else directionListener.onScrollUp();
                }
                mLastFirst = first;
                mLastTop = top;
            }
        });
    }
}
