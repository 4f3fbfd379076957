/*
 * Finds the header icon, the submit view and five CellView rows of the member-upgrade form in a
 * screen's view tree and stores them in that screen's fields. unbind later clears those fields.
 * Each lookup is required, so a missing id or a view of the wrong type makes the constructor fail.
 */
package com.elnelin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

/**
 * Written by hand in the generated style: binds UpdateToMemberActivity's fields to the ids that its own code
 * reads, or to ids named after the fields where its code reads none.
 */
public class UpdateToMemberActivity_ViewBinding<T extends UpdateToMemberActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public UpdateToMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeftHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_header_icon, "field 'ivLeftHeaderIcon'", ImageView.class);
    // The field is bound by the button_submit id and typed as TextView, so any TextView subclass
    // in the layout satisfies it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'btnSubmit'", TextView.class);
    target.cellContact = Utils.findRequiredViewAsType(source, R.id.cell_contact, "field 'cellContact'", CellView.class);
    target.cellConnectorPhone = Utils.findRequiredViewAsType(source, R.id.cell_connector_phone, "field 'cellConnectorPhone'", CellView.class);
    target.cellConnectorAddress = Utils.findRequiredViewAsType(source, R.id.cell_connector_address, "field 'cellConnectorAddress'", CellView.class);
    target.cellMail = Utils.findRequiredViewAsType(source, R.id.cell_mail, "field 'cellMail'", CellView.class);
    target.cellPartyArea = Utils.findRequiredViewAsType(source, R.id.cell_party_area, "field 'cellPartyArea'", CellView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. The check throws on a second call because target was set to null at the
    // end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftHeaderIcon = null;
    target.btnSubmit = null;
    target.cellContact = null;
    target.cellConnectorPhone = null;
    target.cellConnectorAddress = null;
    target.cellMail = null;
    target.cellPartyArea = null;

    // Drops the reference to the screen, so this binding no longer holds it in memory.
    this.target = null;
  }
}
