/*
 * Stacks its children as pages, each measured to exactly the container's width and height. It
 * shows one page by scrolling the container itself to page × height. onInterceptTouchEvent notes
 * where a gesture starts and takes over the gesture to switch pages once the drag passes the slop
 * and the current child can scroll no further that way. onLayout re-applies the page index, so the
 * page shown survives a relayout.
 */
package com.common.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height pages one above the other (e.g. a goods' summary over its details). Dragging up
 * past the end of the first page shows the second, dragging down at the top of the second shows
 * the first; the listener hears the page shown.
 */
public class ScrollViewContainer extends ViewGroup {

    public interface ScrollViewInterface {
        void onScrollPaged(int index);
    }

    private ScrollViewInterface listener;
    private final int touchSlop;
    /**
     * Index of the page shown, 0 or 1; onLayout and showPage both derive the scroll offset from
     * it.
     */
    private int page;
    private float downY;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the system slop, so a short drag inside a page scrolls that page instead of
        // flipping; with a slop of 8 px a flip needs a drag of more than 32 px.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setScrollContainerListener(ScrollViewInterface listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Keeps the current page in view after a size change; with a height of 800, page 1 stays
        // at scroll 800.
        scrollTo(0, page * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            View current = getChildAt(page);
            // Dragging up gives a negative dy, so page 0 gives way only once the first child
            // cannot scroll further down.
            if (page == 0 && dy < -touchSlop && !current.canScrollVertically(1)) {
                showPage(1);
                return true;
            }
            if (page == 1 && dy > touchSlop && !current.canScrollVertically(-1)) {
                showPage(0);
                return true;
            }
        }
        return false;
    }

    private void showPage(int index) {
        page = index;
        scrollTo(0, index * getHeight());
        if (listener != null) {
            listener.onScrollPaged(index);
        }
    }
}
