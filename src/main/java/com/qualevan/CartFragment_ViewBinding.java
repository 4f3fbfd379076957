/*
 * Connects the views of an inflated cart layout to the view fields of a CartFragment, and later
 * detaches them again. The constructor finds each required view by its resource id in the given
 * root view and assigns it to the matching field on the target. unbind reverses this by clearing
 * every field and dropping the target. It must be built after the layout is inflated, and unbind
 * can run only once per binding.
 */
package com.qualevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
    /**
     * Holds the fragment while its views are bound; null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Every lookup is a required one, so if any id is missing from source, the ButterKnife Utils
     * call throws and names the field in the quoted description string; source must therefore be
     * the inflated cart layout.
     */
    @UiThread
    public CartFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The AsType lookups also cast the found view to the given class, so the layout's widget
        // types must match the field types declared in CartFragment.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // Plain findRequiredView returns a View with no cast, used for the fields declared only as
        // View.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewOperate = Utils.findRequiredView(source, R.id.layout_cart_operate, "field 'viewOperate'");
        target.viewJumpGoodsList = Utils.findRequiredView(source, R.id.textview_jumpto_goodslist, "field 'viewJumpGoodsList'");
        target.viewJumpFavorite = Utils.findRequiredView(source, R.id.textview_jumpto_favorite, "field 'viewJumpFavorite'");
        target.textSelectAll = Utils.findRequiredViewAsType(source, R.id.textview_select_all, "field 'textSelectAll'", TextView.class);
        target.textPayMoney = Utils.findRequiredViewAsType(source, R.id.textview_cart_pay_money, "field 'textPayMoney'", TextView.class);
        target.textCartPay = Utils.findRequiredViewAsType(source, R.id.textview_cart_pay, "field 'textCartPay'", TextView.class);
        target.textCartDel = Utils.findRequiredViewAsType(source, R.id.textview_cart_del, "field 'textCartDel'", TextView.class);
        target.collectionAll = Utils.findRequiredViewAsType(source, R.id.tv_collection_all, "field 'collectionAll'", TextView.class);
        target.textSynchronized = Utils.findRequiredViewAsType(source, R.id.text_synchronized, "field 'textSynchronized'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_cart, "field 'drawerLayout'", DrawerLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.yy_navigation_bar_include, "field 'mTitleBar'", FrameLayout.class);
        target.viewNeedInvoice = Utils.findRequiredView(source, R.id.ll_need_invoice, "field 'viewNeedInvoice'");
        target.rgNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_need_invoice, "field 'rgNeedInvoice'", RadioGroup.class);
        target.rbNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_not_need_invoice, "field 'rbNoNeedInvoice'", RadioButton.class);
        target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.radio_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently passing, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field stops the fragment from holding views after its layout is gone; a
        // new field added to the constructor also needs clearing here.
        target.listview = null;
        target.viewEmpty = null;
        target.viewOperate = null;
        target.viewJumpGoodsList = null;
        target.viewJumpFavorite = null;
        target.textSelectAll = null;
        target.textPayMoney = null;
        target.textCartPay = null;
        target.textCartDel = null;
        target.collectionAll = null;
        target.textSynchronized = null;
        target.drawerLayout = null;
        target.mTitleBar = null;
        target.viewNeedInvoice = null;
        target.rgNeedInvoice = null;
        target.rbNoNeedInvoice = null;
        target.rbNeedInvoice = null;

        this.target = null;
    }
}
