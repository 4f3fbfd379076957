// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter (not
// served by any registry): the binding adapter that asks for more rows when a list is scrolled to its end.
package com.kelin.mvvmlight.bindingadapter.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    private static final Map<RecyclerView, RecyclerView.OnScrollListener> LISTENERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * When the user scrolls down to the last row, the command gets the adapter's item count. It
     * fires once per item count, so a page is asked for once until new rows arrive.
     */
    public static void onLoadMoreCommand(RecyclerView recyclerView, final ReplyCommand<Integer> onLoadMoreCommand) {
        RecyclerView.OnScrollListener old = LISTENERS.remove(recyclerView);
        if (old != null) {
            recyclerView.removeOnScrollListener(old);
        }
        if (onLoadMoreCommand == null) {
            return;
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            private int firedAt = -1;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.Adapter adapter = rv.getAdapter();
                if (dy <= 0 || adapter == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int count = adapter.getItemCount();
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                if (count > 0 && last >= count - 1 && firedAt != count) {
                    firedAt = count;
                    onLoadMoreCommand.execute(count);
                }
            }
        };
        LISTENERS.put(recyclerView, listener);
        recyclerView.addOnScrollListener(listener);
    }
}
