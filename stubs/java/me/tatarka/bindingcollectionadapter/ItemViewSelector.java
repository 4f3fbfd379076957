// Stand-in for binding-collection-adapter 1.x me.tatarka.bindingcollectionadapter.ItemViewSelector
// (not served by any registry): chooses the ItemView of each item by position and item.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {

    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
