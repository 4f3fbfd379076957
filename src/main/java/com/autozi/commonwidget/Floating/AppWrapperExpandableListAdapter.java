/*
 * Every method of the wrapper calls the same method on the adapter given to the constructor, with
 * the same arguments, and returns its result unchanged. Counts, items, ids, views and view types
 * therefore all come from that adapter. Observers are registered on the wrapped adapter itself, so
 * change notices must come from it: notifyDataSetChanged called on the wrapper reaches no list.
 */
package com.autozi.commonwidget.Floating;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/** Hands every call on to the wrapped adapter, so the floating list can use any expandable adapter. */
public class AppWrapperExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Set once in the constructor; every call dereferences it, so it must not be null.
     */
    private final BaseExpandableListAdapter mWrapped;

    public AppWrapperExpandableListAdapter(BaseExpandableListAdapter wrapped) {
        mWrapped = wrapped;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Forwarding registration lets the list hear the wrapped adapter's own
        // notifyDataSetChanged and notifyDataSetInvalidated calls.
        mWrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mWrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return mWrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mWrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mWrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mWrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mWrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mWrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return mWrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mWrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mWrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return mWrapped.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        // Forwarding the type counts and types keeps view recycling consistent: a recycled
        // convertView goes back only to rows of the type the wrapped adapter reports.
        return mWrapped.getGroupTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return mWrapped.getGroupType(groupPosition);
    }

    @Override
    public int getChildTypeCount() {
        return mWrapped.getChildTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return mWrapped.getChildType(groupPosition, childPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Expand and collapse hooks are forwarded too, so any work the wrapped adapter does on
        // them still runs.
        mWrapped.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        mWrapped.onGroupCollapsed(groupPosition);
    }
}
