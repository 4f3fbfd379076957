/*
 * addItem appends an Item and a row to the vertical list; each row's click handler holds its
 * position, which equals its child index in mList. mSelected is that index, and updateSelection
 * recolours the rows from it.
 */
package com.autozi.commonwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of text items (show it with showAsDropDown). A tap on an item closes the menu
 * and tells the listener the item and its position; the selected item is shown highlighted.
 */
public class PopMenu extends PopupWindow {

    /**
     * id is chosen by the caller and is only handed back to the listener.
     */
    public static class Item {
        public int id;
        public String text;

        public Item(String text, int id) {
            this.text = text;
            this.id = id;
        }
    }

    public interface OnItemSelectedListener {
        void selected(View view, Item item, int position);
    }

    private final Context context;
    private final LinearLayout mList;
    private final List<Item> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    /**
     * -1 highlights no row; any value outside the rows does the same.
     */
    private int mSelected = -1;

    public PopMenu(Context context) {
        super(context);
        this.context = context;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(0xffffffff);
        setContentView(mList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void addItem(String text, int id) {
        final Item item = new Item(text, id);
        // Taken before the add, so positions count from 0 in the order items are added.
        final int position = mItems.size();
        mItems.add(item);
        float dp = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        view.setMinWidth((int) (96 * dp));
        // The row is highlighted and the menu closed before the listener is called, so the
        // listener finds the menu already dismissed.
        view.setOnClickListener(v -> {
            setSelectedPosition(position);
            dismiss();
            if (mListener != null) mListener.selected(v, item, position);
        });
        mList.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
        // Rerun so the new row is highlighted if setSelectedPosition already named its position.
        updateSelection();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedPosition(int position) {
        mSelected = position;
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < mList.getChildCount(); i++) {
            // The cast holds because mList only gets rows from addItem.
            TextView view = (TextView) mList.getChildAt(i);
            view.setSelected(i == mSelected);
            view.setTextColor(i == mSelected ? 0xffe4393c : 0xff333333);
        }
    }
}
