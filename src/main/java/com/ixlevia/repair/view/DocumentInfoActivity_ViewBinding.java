/*
 * Assigns the activity's three icon fields and its WebView from the inflated layout when
 * constructed, and nulls them again in unbind so the activity stops holding the views.
 */
package com.ixlevia.repair.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Binds the back, ask and info icons and the WebView of mall_activity_document_info, the ids that
 * DocumentInfoActivity's onClick compares.
 */
public class DocumentInfoActivity_ViewBinding<T extends DocumentInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not the expected type,
    // and the message names the field.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'mIvAsk'", ImageView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvAsk = null;
    target.mIvInfo = null;
    target.mWebView = null;

    this.target = null;
  }
}
