/*
 * Fills DocumentListActivity's title, back, search, category, list, refresh and divider fields
 * from the content view, failing at construction if any id is missing, and clears them again in
 * unbind.
 */
package com.ixlevia.repair.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds the views of mall_activity_document_list by the ids DocumentListActivity's own code reads
 * (iv_back and tv_category in onClick), not by the ids in its @BindView annotations.
 */
public class DocumentListActivity_ViewBinding<T extends DocumentListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is not found or the view has the wrong class, with
    // the field name in the message, so a layout change shows up when the screen opens rather than
    // later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Fetched as a plain View with no type check, so any widget with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mTvCategory = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.line = null;

    // Clearing target last makes the check above fail on any repeated call.
    this.target = null;
  }
}
