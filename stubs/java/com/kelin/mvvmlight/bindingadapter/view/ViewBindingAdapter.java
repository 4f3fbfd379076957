// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter (not served
// by any registry): the binding adapter that the data-binding classes call for a view's click command.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** A click on the view executes the command; a null command removes the click listener. */
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
