/*
 * After the list draws its rows, dispatchDraw paints the current group's header view over the top
 * edge. That view is only drawn, never added as a child, so it takes no taps.
 */
package com.autozi.commonwidget.Floating;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose top shows the header of the group being scrolled through; the next
 * group's header pushes it up.
 */
public class AppFloatingExpandableListView extends ExpandableListView {

    private ExpandableListAdapter mAdapter;
    private View mFloatingView;
    private int mFloatingGroup = -1;

    public AppFloatingExpandableListView(Context context) {
        super(context);
    }

    public AppFloatingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatingExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
        // Drops the cached header so a view from the old adapter is not passed back as
        // convertView.
        mFloatingView = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || getChildCount() == 0) return;
        int first = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        // Skipped when the first visible position maps outside the adapter's groups.
        if (group < 0 || group >= mAdapter.getGroupCount()) return;
        if (getPackedPositionType(getExpandableListPosition(first)) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0) {
            return; // the real header is fully shown
        }
        // The cached view is reused only for the same group; a new group gets a fresh view from
        // the adapter.
        View view = mAdapter.getGroupView(group, isGroupExpanded(group), group == mFloatingGroup ? mFloatingView : null, this);
        mFloatingView = view;
        mFloatingGroup = group;
        // The width matches the list's content width, and the height is the header's natural
        // height.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), height);
        int offset = 0;
        if (group + 1 < mAdapter.getGroupCount()) {
            int next = getFlatListPosition(getPackedPositionForGroup(group + 1)) - first;
            if (next >= 0 && next < getChildCount()) {
                // When the next group's header is on screen and its top is less than the overlay's
                // height, the overlay moves up: a height of 40 and a next top of 25 give an offset
                // of -15.
                offset = Math.min(0, getChildAt(next).getTop() - height);
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        view.draw(canvas);
        canvas.restore();
    }
}
