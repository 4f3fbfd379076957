package com.autozi.commonwidget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout (vertical unless the layout says otherwise) that holds one row per adapter item,
 * rebuilt whenever the adapter's data changes; for lists inside scrolling screens. With the
 * recycler on, the old rows are handed back to getView as convertView.
 */
public class AdapterLayout extends LinearLayout {

    private ListAdapter mAdapter;
    private boolean mUseRecycler = true;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public AdapterLayout(Context context) {
        this(context, null);
    }

    public AdapterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setUseRecycler(boolean useRecycler) {
        mUseRecycler = useRecycler;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        fill();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /** Row clicks go to the listener; the parent it gets is null, the position the item's. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        fill();
    }

    private void fill() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) old[i] = getChildAt(i);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View convert = mUseRecycler && i < old.length ? old[i] : null;
            View row = mAdapter.getView(i, convert, this);
            if (mOnItemClickListener != null) {
                final int position = i;
                row.setOnClickListener(v -> {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                });
            }
            addView(row);
        }
    }
}
