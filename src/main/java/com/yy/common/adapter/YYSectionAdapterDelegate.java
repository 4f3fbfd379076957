package com.yy.common.adapter;

/**
 * Clicks on the rows of a YYSectionAdapter; override the ones wanted.
 */
public abstract class YYSectionAdapterDelegate<T> {

    public void onItemClickCell(int section, int row) {
    }

    public void onItemLongClickCell(int section, int row) {
    }

    public void onItemLongClickCell(int section, int row, YYSectionAdapterDataSource<T> dataSource) {
        onItemLongClickCell(section, row);
    }

    public void onItemClickSectionFooter(int section) {
    }
}
