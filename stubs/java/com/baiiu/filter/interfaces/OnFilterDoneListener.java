// Stand-in for the DropDownMenu filter library (com.baiiu.filter.interfaces.OnFilterDoneListener), written from its callers.
package com.baiiu.filter.interfaces;

/** Told the choice made in menu position: its shown title and its id. */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String id);
}
