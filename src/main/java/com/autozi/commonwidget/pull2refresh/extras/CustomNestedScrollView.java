/*
 * Extends NestedScrollView with one optional listener that gets every change of scroll position
 * after the view's own handling.
 */
package com.autozi.commonwidget.pull2refresh.extras;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** A NestedScrollView that reports its scroll position to a listener. */
public class CustomNestedScrollView extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener mScrollViewListener;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Called after super so the listener sees the new position; a subclass that overrides this
        // and calls super, as the pull wrapper does, keeps the listener working.
        if (mScrollViewListener != null) mScrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
    }
}
