// Stand-in for binding-collection-adapter 1.x me.tatarka.bindingcollectionadapter.BindingCollectionAdapters
// (not served by any registry): the conversions the data-binding classes apply to an item-view attribute.
package me.tatarka.bindingcollectionadapter;

public final class BindingCollectionAdapters {

    private BindingCollectionAdapters() {
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return itemView == null ? null : ItemViewArg.<T>of(itemView);
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return selector == null ? null : ItemViewArg.of(selector);
    }
}
