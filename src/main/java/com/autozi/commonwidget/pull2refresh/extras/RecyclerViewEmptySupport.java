/*
 * Keeps a RecyclerView and an optional empty view in opposite visibility. An observer on the
 * current adapter rechecks the item count after changes, inserts and removes, and setAdapter and
 * setEmptyView recheck it at once.
 */
package com.autozi.commonwidget.pull2refresh.extras;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/** A RecyclerView that shows its empty view instead of itself while the adapter has no items. */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View mEmptyView;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmpty();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Detaching from the old adapter stops its changes from toggling visibility once it is
        // replaced.
        if (old != null) old.unregisterAdapterDataObserver(mObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        updateEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmpty();
    }

    private void updateEmpty() {
        // Does nothing until both an empty view and an adapter exist; a null adapter leaves both
        // visibilities as they were.
        if (mEmptyView == null || getAdapter() == null) return;
        boolean empty = getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        // Hiding the list makes PullToRefreshBase treat it as being at an edge, so a pull still
        // refreshes an empty list.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
