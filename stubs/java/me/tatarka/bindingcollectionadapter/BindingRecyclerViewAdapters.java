// Stand-in for binding-collection-adapter 1.x me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters
// (not served by any registry): the binding adapters that put items and a layout manager on a RecyclerView.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public final class BindingRecyclerViewAdapters {

    private BindingRecyclerViewAdapters() {
    }

    /**
     * Binds the items through the item view: the first call sets a new adapter (from the factory,
     * or the default one), later calls hand the items to that adapter. Nothing happens without an
     * item view (no view model bound yet).
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds) {
        if (arg == null) {
            return;
        }
        RecyclerView.Adapter current = recyclerView.getAdapter();
        if (current instanceof BindingRecyclerViewAdapter) {
            ((BindingRecyclerViewAdapter<T>) current).setItems(items);
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = (factory != null ? factory : BindingRecyclerViewAdapterFactory.DEFAULT)
                .create(recyclerView, arg);
        adapter.setItemIds(itemIds);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
