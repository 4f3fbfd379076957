/*
 * Connects each view field of a RegisterFragmentNew to the view with the matching id under a
 * source view, and clears those fields again on unbind. Each lookup demands that the view exists
 * and has the stated type. The description string names the field when a lookup fails. unbind
 * nulls every field it set and then forgets the target, so it works only once.
 */
package com.elnelin.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

public class RegisterFragmentNew_ViewBinding<T extends RegisterFragmentNew> implements Unbinder {
  protected T target;

  /**
   * All twelve lookups run at construction; any missing id or wrong view type fails the whole
   * binding.
   */
  @UiThread
  public RegisterFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.mCellConnectorPhone = Utils.findRequiredViewAsType(source, R.id.cell_connector_phone, "field 'mCellConnectorPhone'", CellView.class);
    target.mCellCode = Utils.findRequiredViewAsType(source, R.id.cell_code, "field 'mCellCode'", CellView.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    target.mCellPartyName = Utils.findRequiredViewAsType(source, R.id.cell_party_name, "field 'mCellPartyName'", CellView.class);
    target.mCellConnectorName = Utils.findRequiredViewAsType(source, R.id.cell_connector_name, "field 'mCellConnectorName'", CellView.class);
    target.mCellLoginName = Utils.findRequiredViewAsType(source, R.id.cell_login_name, "field 'mCellLoginName'", CellView.class);
    target.mCellPassword = Utils.findRequiredViewAsType(source, R.id.cell_password, "field 'mCellPassword'", CellView.class);
    target.mCellRepassword = Utils.findRequiredViewAsType(source, R.id.cell_repassword, "field 'mCellRepassword'", CellView.class);
    target.mCellInviteCode = Utils.findRequiredViewAsType(source, R.id.cell_invite_code, "field 'mCellInviteCode'", CellView.class);
    target.mTextviewAgree = Utils.findRequiredViewAsType(source, R.id.textview_agree, "field 'mTextviewAgree'", TextView.class);
    target.mTextviewLicence = Utils.findRequiredViewAsType(source, R.id.textview_licence, "field 'mTextviewLicence'", TextView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCellConnectorPhone = null;
    target.mCellCode = null;
    target.mTvGetCode = null;
    target.mCellPartyName = null;
    target.mCellConnectorName = null;
    target.mCellLoginName = null;
    target.mCellPassword = null;
    target.mCellRepassword = null;
    target.mCellInviteCode = null;
    target.mTextviewAgree = null;
    target.mTextviewLicence = null;
    target.mButtonSubmit = null;

    // Clearing the target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}
