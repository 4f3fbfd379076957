/*
 * Connects a JyjQuoteActivity to its content view by filling six view fields from their ids and
 * forwarding the back button's clicks through a debouncing listener. unbind nulls the fields,
 * detaches the listener and clears target, so the binding cannot be used again afterwards.
 */
package jyj.user.inquiry.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds JyjQuoteActivity's views to the ids its own code reads (the guide overlay layout_guide,
 * the back button yy_navigation_bar_left_button). The back button's clicks go to onViewClicked.
 */
public class JyjQuoteActivity_ViewBinding<T extends JyjQuoteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button as a View so unbind can still clear its listener after mLeftBtn has been
   * nulled.
   */
  private View view_left_button;

  @UiThread
  public JyjQuoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // A missing yy_navigation_bar_left_button throws here, and castView throws if the view with
    // that id is not a Button.
    view = Utils.findRequiredView(source, R.id.yy_navigation_bar_left_button, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.yy_navigation_bar_left_button, "field 'mLeftBtn'", Button.class);
    view_left_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutGuide = null;
    target.mDrawerLayout = null;
    target.mLeftBtn = null;
    target.tvNumber = null;
    target.magicIndicator = null;
    target.vpContent = null;

    // The anonymous listener captures target, so detaching it stops the button from holding on to
    // the activity.
    view_left_button.setOnClickListener(null);
    view_left_button = null;

    this.target = null;
  }
}
