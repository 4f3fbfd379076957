/*
 * Fills JstbListActivity's refresh layout, list, drawer, back icon and brand label from the
 * content view, and clears them again in unbind.
 */
package com.ixlevia.train.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds the views of mall_activity_jstb_list by the ids JstbListActivity's own code reads
 * (iv_back and tv_brand in onClick), not by the ids in its @BindView annotations.
 */
public class JstbListActivity_ViewBinding<T extends JstbListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JstbListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw at once if an id is missing or the view has another class, so every field is
    // non-null once construction finishes.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.mDrawerLayout = null;
    target.mIvBack = null;
    target.mTvBrand = null;

    // The activity's fields are nulled before this line, so after unbind neither object keeps a
    // reference to the views.
    this.target = null;
  }
}
