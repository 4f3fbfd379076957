/*
 * Flattens sections into one row list for a ListView: each section gives an optional header, its
 * cells and an optional footer. getCount sums these, and locate walks the same sections to map a
 * flat position to {section, row}, with HEADER or FOOTER as negative rows. getItem,
 * getItemViewType, getView and the click handlers branch on that pair. Clicks first subtract the
 * ListView's own header views; cell and footer clicks reach the delegate, header clicks are
 * ignored, and only cells answer long clicks.
 */
package com.yy.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A list adapter over sections: each section shows its header (if any), its cells, then its
 * footer (if any). Set it as the list's click listeners to pass clicks to the delegate.
 */
public class YYSectionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Negative so they never clash with a cell row, which is 0 or more.
     */
    private static final int HEADER = -1;
    private static final int FOOTER = -2;

    private final YYSectionAdapterDataSource dataSource;
    private final YYSectionAdapterDelegate delegate;

    /** The delegate may be null. */
    public YYSectionAdapter(Context context, YYSectionAdapterDataSource dataSource, YYSectionAdapterDelegate delegate) {
        this.dataSource = dataSource;
        this.delegate = delegate;
    }

    /** {section, row}, row being HEADER or FOOTER for those views; null past the end. */
    private int[] locate(int position) {
        // Example: section 0 has a header and 2 cells, section 1 has 1 cell and a footer. Position
        // 0 is {0,HEADER}, 1 and 2 are {0,0} and {0,1}, 3 is {1,0}, 4 is {1,FOOTER}, and 5 returns
        // null.
        int sections = dataSource.getSectionCount();
        for (int s = 0; s < sections; s++) {
            if (dataSource.hasSectionHeaderView(s)) {
                if (position == 0) {
                    return new int[]{s, HEADER};
                }
                position--;
            }
            int cells = dataSource.getCellCount(s);
            if (position < cells) {
                return new int[]{s, position};
            }
            position -= cells;
            if (dataSource.hasSectionFooterView(s)) {
                if (position == 0) {
                    return new int[]{s, FOOTER};
                }
                position--;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        int sections = dataSource.getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += dataSource.getCellCount(s);
            if (dataSource.hasSectionHeaderView(s)) {
                count++;
            }
            if (dataSource.hasSectionFooterView(s)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        if (at == null) {
            return null;
        }
        if (at[1] == HEADER) {
            return dataSource.getSectionHeaderItem(at[0]);
        }
        if (at[1] == FOOTER) {
            return dataSource.getSectionFooterItem(at[0]);
        }
        return dataSource.getCellItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is cells, 1 headers and 2 footers, so convertView is only reused for rows of the
        // same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Positions past the end fall back to the cell type.
        if (at == null || at[1] >= 0) {
            return 0;
        }
        return at[1] == HEADER ? 1 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Expects a position below getCount, which locate maps to a non-null pair.
        int[] at = locate(position);
        if (at[1] == HEADER) {
            return dataSource.getSectionHeaderView(at[0], convertView, parent);
        }
        if (at[1] == FOOTER) {
            return dataSource.getSectionFooterView(at[0], convertView, parent);
        }
        return dataSource.getCellView(at[0], at[1], convertView, parent);
    }

    /** The adapter position of a list position: list header views come first. */
    private int[] locate(AdapterView<?> parent, int position) {
        if (parent instanceof ListView) {
            // List header views come before the adapter's rows, so a click on one gives a negative
            // position here and is dropped.
            position -= ((ListView) parent).getHeaderViewsCount();
        }
        return position < 0 ? null : locate(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] at = locate(parent, position);
        if (at == null || delegate == null) {
            return;
        }
        if (at[1] == FOOTER) {
            delegate.onItemClickSectionFooter(at[0]);
        } else if (at[1] != HEADER) {
            delegate.onItemClickCell(at[0], at[1]);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int[] at = locate(parent, position);
        // Headers and footers have negative rows and aren't long-clickable; false leaves the long
        // click unhandled.
        if (at == null || delegate == null || at[1] < 0) {
            return false;
        }
        // Returning true marks the long click as handled.
        delegate.onItemLongClickCell(at[0], at[1], dataSource);
        return true;
    }
}
