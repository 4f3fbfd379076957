/*
 * Fills the six view fields of a UserAccountActivity from a layout root, throwing
 * IllegalStateException if an id is missing or its view has the wrong type, and clears them again
 * in unbind. No click listeners are set here, so unbind only nulls the fields and the target.
 */
package com.elnelin.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elleto.b2bautozimall.R;

public class UserAccountActivity_ViewBinding<T extends UserAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Must finish before the activity uses these fields; every lookup reads from source.
   */
  @UiThread
  public UserAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mAccountInfo = Utils.findRequiredViewAsType(source, R.id.rb_account_info, "field 'mAccountInfo'", RadioButton.class);
    target.mAccountAddress = Utils.findRequiredViewAsType(source, R.id.rb_account_address, "field 'mAccountAddress'", RadioButton.class);
    target.mIvLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'mIvLeftHeaderIcon'", ImageView.class);
    target.mIvRightHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_header_icon, "field 'mIvRightHeaderIcon'", ImageView.class);
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpContent = null;
    target.mAccountInfo = null;
    target.mAccountAddress = null;
    target.mIvLeftHeaderIcon = null;
    target.mIvRightHeaderIcon = null;
    target.rgTitle = null;

    this.target = null;
  }
}
