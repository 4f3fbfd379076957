// Stand-in for binding-collection-adapter 1.x me.tatarka.bindingcollectionadapter.ItemView (not
// served by any registry): which layout an item uses and which binding variable receives the item.
package me.tatarka.bindingcollectionadapter;

public final class ItemView {

    /** Binding variable id meaning "don't set the item on the binding". */
    public static final int BINDING_VARIABLE_NONE = 0;

    private int bindingVariable;
    private int layoutRes;

    public static ItemView of(int bindingVariable, int layoutRes) {
        return new ItemView().set(bindingVariable, layoutRes);
    }

    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
