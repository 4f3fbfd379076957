package com.elnelin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds MallOrderTicketActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class MallOrderTicketActivity_ViewBinding<T extends MallOrderTicketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MallOrderTicketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEmpty = null;
    target.listView = null;

    this.target = null;
  }
}
