/*
 * Builds a focusable PopupWindow that holds a white ListView of the given texts. The caller sets
 * the click listener, then calls show to place the list under an anchor at a fraction of the
 * screen width, and calls dismiss to close it. The same window can be shown again later.
 */
package com.common.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A drop-down list of texts under a view.
 */
public class PopupWindowUtil {

    private final Activity activity;
    private final ListView listView;
    private final PopupWindow popupWindow;

    public PopupWindowUtil(Activity activity, List<String> items) {
        this.activity = activity;
        listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // The last argument makes the popup focusable, so it takes touches and the back key; the
        // height wraps the list.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set together with outside touchability, so that a tap
        // outside the list closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Shows the list under the anchor, 1/divider of the screen width wide (e.g. 4 gives a
     * quarter).
     */
    public void show(View anchor, int divider) {
        // The width is recomputed from the display on each show. A divider of 0 or less counts as
        // 1, e.g. 1080 px with divider 3 gives 360 px.
        popupWindow.setWidth(activity.getResources().getDisplayMetrics().widthPixels / Math.max(1, divider));
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
