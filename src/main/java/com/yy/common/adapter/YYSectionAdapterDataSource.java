package com.yy.common.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The content of a YYSectionAdapter: sections of cells, each section with an optional header and
 * footer view. T is the type of the cells' items.
 */
public abstract class YYSectionAdapterDataSource<T> {

    public abstract int getSectionCount();

    public abstract int getCellCount(int section);

    public abstract View getCellView(int section, int row, View convertView, ViewGroup parent);

    public T getCellItem(int section, int row) {
        return null;
    }

    public boolean hasSectionHeaderView(int section) {
        return false;
    }

    public Object getSectionHeaderItem(int section) {
        return null;
    }

    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return null;
    }

    public boolean hasSectionFooterView(int section) {
        return false;
    }

    public Object getSectionFooterItem(int section) {
        return null;
    }

    public View getSectionFooterView(int section, View convertView, ViewGroup parent) {
        return null;
    }
}
