/*
 * Puts an ExpandableListView under the pull-to-refresh frame with an end watcher fixed as its
 * scroll listener, so reaching the last item triggers loading while listeners set from outside
 * still get every scroll event.
 */
package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new InternalExpandableListView(context, new EndWatcher());
    }

    /** Keeps the end watcher as its scroll listener and hands it the listener set from outside. */
    static class InternalExpandableListView extends ExpandableListView {
        private final EndWatcher watcher;

        InternalExpandableListView(Context context, EndWatcher watcher) {
            super(context);
            this.watcher = watcher;
            super.setOnScrollListener(watcher);
        }

        @Override
        public void setOnScrollListener(OnScrollListener l) {
            // watcher is still null while the ExpandableListView constructor runs, so a call from
            // there is skipped; later calls only replace the delegate, never the watcher.
            if (watcher != null) watcher.delegate = l;
        }
    }
}
