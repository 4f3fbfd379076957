package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.autozi.commonwidget.pull2refresh.extras.CustomNestedScrollView;

/**
 * Pull-to-refresh around a {@link CustomNestedScrollView}; the layout's child goes into the scroll
 * view. Loads more when scrolled to the bottom. Its own scroll listener gets minus the height the
 * header is pulled out (0 when back at the top).
 */
public class PullToRefreshNestedScrollView extends PullToRefreshBase<CustomNestedScrollView> {

    public interface ScrollViewListener {
        void onScrollChanged(PullToRefreshNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener mScrollViewListener;

    public PullToRefreshNestedScrollView(Context context) {
        super(context);
    }

    public PullToRefreshNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CustomNestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new CustomNestedScrollView(context) {
            @Override
            protected void onScrollChanged(int x, int y, int oldX, int oldY) {
                super.onScrollChanged(x, y, oldX, oldY);
                if (y > oldY && getChildCount() > 0 && getChildAt(0).getBottom() <= y + getHeight()) {
                    onReachedEnd();
                }
            }
        };
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onPullChanged(int y, int oldY) {
        if (mScrollViewListener != null) mScrollViewListener.onScrollChanged(this, 0, y, 0, oldY);
    }
}
