package com.elnelin.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds AuthSuccessActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class AuthSuccessActivity_ViewBinding<T extends AuthSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuthSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGoUser = Utils.findRequiredViewAsType(source, R.id.tv_go_user, "field 'mTvGoUser'", TextView.class);
    target.mTvGoMain = Utils.findRequiredViewAsType(source, R.id.tv_go_main, "field 'mTvGoMain'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mLlayoutBill = Utils.findRequiredViewAsType(source, R.id.llayout_bill, "field 'mLlayoutBill'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvGoUser = null;
    target.mTvGoMain = null;
    target.mTvText = null;
    target.mLlayoutBill = null;

    this.target = null;
  }
}
