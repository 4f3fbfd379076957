package com.elleto.autozibusiness.widget;

/**
 * Binding adapters of the app's own widgets, called from the binding classes.
 */
public class ViewAdapter {

    public static class WorkbenchItemViewAdapter {

        /**
         * Shows a tile only while its feature is enabled for the user; null counts as enabled.
         */
        public static void setViewEnable(WorkbenchItem item, Boolean enable) {
            item.setVisibility(enable == null || enable ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
