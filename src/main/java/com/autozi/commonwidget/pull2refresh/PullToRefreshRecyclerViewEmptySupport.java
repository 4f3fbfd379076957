/*
 * Wraps a RecyclerViewEmptySupport in the pull-to-refresh frame, with a scroll listener that
 * reports reaching the end to the base class and a switch for end loading that leaves the start
 * pull setting as it is.
 */
package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.autozi.commonwidget.pull2refresh.extras.RecyclerViewEmptySupport;

/** Pull-to-refresh around a {@link RecyclerViewEmptySupport}; loads more when scrolled to the end. */
public class PullToRefreshRecyclerViewEmptySupport extends PullToRefreshBase<RecyclerViewEmptySupport> {

    public PullToRefreshRecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewEmptySupport createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerViewEmptySupport view = new RecyclerViewEmptySupport(context);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean atEnd;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end means no room below but some above, so a list too short to scroll never
                // triggers; atEnd counts each arrival once, until the list leaves the end.
                boolean end = !recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1);
                if (end && !atEnd) onReachedEnd();
                atEnd = end;
            }
        });
        return view;
    }

    /** Turns loading from the end on or off, keeping the pull from the start as it is. */
    public void setPullLoadEnabled(boolean enabled) {
        // Example: BOTH with false becomes PULL_FROM_START, and DISABLED with true becomes
        // PULL_FROM_END.
        boolean start = getMode() == Mode.PULL_FROM_START || getMode() == Mode.BOTH;
        if (enabled) setMode(start ? Mode.BOTH : Mode.PULL_FROM_END);
        else setMode(start ? Mode.PULL_FROM_START : Mode.DISABLED);
    }
}
