package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/** Pull-to-refresh around a list: adapter, item clicks, empty view, and loading at the last item. */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view instead of the list while the adapter is empty; a view without parent is put over the list. */
    public final void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() == null) {
            mContentWrapper.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    /**
     * The scroll listener the list always has: it passes events on to the one set from outside
     * and loads more when a scrolled list arrives at its last item (once per arrival).
     */
    class EndWatcher implements AbsListView.OnScrollListener {
        AbsListView.OnScrollListener delegate;
        private boolean atEnd;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegate != null) delegate.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int first, int visible, int total) {
            if (delegate != null) delegate.onScroll(view, first, visible, total);
            boolean end = total > 0 && first > 0 && first + visible >= total;
            if (end && !atEnd) onReachedEnd();
            atEnd = end;
        }
    }
}
