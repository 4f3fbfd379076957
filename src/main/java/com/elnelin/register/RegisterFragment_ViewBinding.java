/*
 * Looks up each view the fragment needs in the inflated source view, stores it in the fragment's
 * field, and clears those fields again on unbind. The constructor runs on the UI thread after the
 * layout is inflated. A binding can be unbound only once, because the second call finds target
 * already null and throws.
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

/**
 * Written by hand in the generated style: binds RegisterFragment's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  protected T target;

  @UiThread
  public RegisterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into that message, so a layout change fails at bind time instead of
    // leaving a null field for later.
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    target.textAgree = Utils.findRequiredViewAsType(source, R.id.textview_agree, "field 'textAgree'", TextView.class);
    target.textLicence = Utils.findRequiredViewAsType(source, R.id.textview_licence, "field 'textLicence'", TextView.class);
    target.cellArea = Utils.findRequiredViewAsType(source, R.id.cell_party_area, "field 'cellArea'", CellView.class);
    target.cellConnectorName = Utils.findRequiredViewAsType(source, R.id.cell_connector_name, "field 'cellConnectorName'", CellView.class);
    target.cellConnectorPhone = Utils.findRequiredViewAsType(source, R.id.cell_connector_phone, "field 'cellConnectorPhone'", CellView.class);
    target.cellConnectorAddress = Utils.findRequiredViewAsType(source, R.id.cell_connector_address, "field 'cellConnectorAddress'", CellView.class);
    target.cellEmail = Utils.findRequiredViewAsType(source, R.id.cell_email, "field 'cellEmail'", CellView.class);
    target.cellLoginName = Utils.findRequiredViewAsType(source, R.id.cell_login_name, "field 'cellLoginName'", CellView.class);
    target.cellPassword = Utils.findRequiredViewAsType(source, R.id.cell_password, "field 'cellPassword'", CellView.class);
    target.cellPwdRepeat = Utils.findRequiredViewAsType(source, R.id.cell_pwd_repeat, "field 'cellPwdRepeat'", CellView.class);
    target.cellPartyName = Utils.findRequiredViewAsType(source, R.id.cell_party_name, "field 'cellPartyName'", CellView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the views of the layout being torn
    // down.
    target.buttonSubmit = null;
    target.textAgree = null;
    target.textLicence = null;
    target.cellArea = null;
    target.cellConnectorName = null;
    target.cellConnectorPhone = null;
    target.cellConnectorAddress = null;
    target.cellEmail = null;
    target.cellLoginName = null;
    target.cellPassword = null;
    target.cellPwdRepeat = null;
    target.cellPartyName = null;

    this.target = null;
  }
}
