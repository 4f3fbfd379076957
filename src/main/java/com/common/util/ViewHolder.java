package com.common.util;

import android.util.SparseArray;
import android.view.View;

import com.autozi.autozierp.R;

/**
 * Finds a child of a list row once and keeps it in the row's tag R.id.common_view_holder for the next bind.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag(R.id.common_view_holder);
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(R.id.common_view_holder, holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
