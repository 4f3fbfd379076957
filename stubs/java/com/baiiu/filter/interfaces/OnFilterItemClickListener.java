// Stand-in for the DropDownMenu filter library (com.baiiu.filter.interfaces.OnFilterItemClickListener), written from its callers.
package com.baiiu.filter.interfaces;

/** Told the item tapped in a filter list. */
public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
