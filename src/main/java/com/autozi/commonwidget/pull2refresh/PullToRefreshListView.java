package com.autozi.commonwidget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new InternalListView(context, new EndWatcher());
        // The pull header is the list's first row, so item positions count it (callers use position - 1).
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return list;
    }

    /** Keeps the end watcher as its scroll listener and hands it the listener set from outside. */
    static class InternalListView extends ListView {
        private final EndWatcher watcher;

        InternalListView(Context context, EndWatcher watcher) {
            super(context);
            this.watcher = watcher;
            super.setOnScrollListener(watcher);
        }

        @Override
        public void setOnScrollListener(OnScrollListener l) {
            if (watcher != null) watcher.delegate = l;
        }
    }
}
