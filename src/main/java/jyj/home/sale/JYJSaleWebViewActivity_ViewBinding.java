/*
 * Binds the sale web screen's progress bar and WebView to the activity's fields. By default it
 * looks them up under the window decor view. unbind nulls both fields and the target, after which
 * the activity holds no bound views.
 */
package jyj.home.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

/**
 * Puts the activity's views into its fields (ids of its own layout) and clears them in unbind().
 */
public class JYJSaleWebViewActivity_ViewBinding<T extends JYJSaleWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JYJSaleWebViewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYJSaleWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.webview = null;

    this.target = null;
  }
}
