/*
 * Attaches a CompanyInfoFragment's view fields to views found under a layout root, and wires the
 * area cell and submit button to the fragment's onAreaClick and onClick through debounced click
 * listeners. The constructor must run before the fragment touches any of those fields. unbind
 * reverses it by clearing every field, removing both listeners and dropping the fragment
 * reference; a second unbind throws because target is already null.
 */
package com.elnelin.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;

public class CompanyInfoFragment_ViewBinding<T extends CompanyInfoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the binding as spent.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the area click listener.
   */
  private View viewCompanyArea;

  private View viewButtonSubmit;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view is not of the stated type, so a layout change fails here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public CompanyInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.cellCompanyName = Utils.findRequiredViewAsType(source, R.id.cell_company_name, "field 'cellCompanyName'", CellView.class);
    target.cellCompanyLincence = Utils.findRequiredViewAsType(source, R.id.cell_company_lincence, "field 'cellCompanyLincence'", CellView.class);
    // The area cell is fetched as a plain View first because the same reference serves the field,
    // the listener and viewCompanyArea.
    View view = Utils.findRequiredView(source, R.id.cell_company_area, "field 'cellCompanyArea' and method 'onAreaClick'");
    target.cellCompanyArea = Utils.castView(view, R.id.cell_company_area, "field 'cellCompanyArea'", CellView.class);
    viewCompanyArea = view;
    // DebouncingOnClickListener drops clicks arriving right after an accepted one, so a quick
    // double tap calls onAreaClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    target.cellConnectorAddress = Utils.findRequiredViewAsType(source, R.id.cell_connector_address, "field 'cellConnectorAddress'", CellView.class);
    target.cellConnectorName = Utils.findRequiredViewAsType(source, R.id.cell_connector_name, "field 'cellConnectorName'", CellView.class);
    target.cellConnectorPhone = Utils.findRequiredViewAsType(source, R.id.cell_connector_phone, "field 'cellConnectorPhone'", CellView.class);
    target.cellCompanyPhone = Utils.findRequiredViewAsType(source, R.id.cell_company_phone, "field 'cellCompanyPhone'", CellView.class);
    target.cellAreaPost = Utils.findRequiredViewAsType(source, R.id.cell_area_post, "field 'cellAreaPost'", CellView.class);
    target.cellFaxNumber = Utils.findRequiredViewAsType(source, R.id.cell_fax_number, "field 'cellFaxNumber'", CellView.class);
    target.cellCompanyTaxation = Utils.findRequiredViewAsType(source, R.id.cell_company_taxation, "field 'cellCompanyTaxation'", CellView.class);
    target.cellSettlementName = Utils.findRequiredViewAsType(source, R.id.cell_settlement_name, "field 'cellSettlementName'", CellView.class);
    target.cellSettlementPhone = Utils.findRequiredViewAsType(source, R.id.cell_settlement_phone, "field 'cellSettlementPhone'", CellView.class);
    // The local view variable is reused for the submit button; viewCompanyArea already holds the
    // earlier view.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    viewButtonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPicOneLeft = Utils.findRequiredViewAsType(source, R.id.pic_one_left, "field 'mPicOneLeft'", UploadImage.class);
    target.mPicOneRight = Utils.findRequiredViewAsType(source, R.id.pic_one_right, "field 'mPicOneRight'", UploadImage.class);
    target.mPicTwoLeft = Utils.findRequiredViewAsType(source, R.id.pic_two_left, "field 'mPicTwoLeft'", UploadImage.class);
    target.mPicTwoRight = Utils.findRequiredViewAsType(source, R.id.pic_two_right, "field 'mPicTwoRight'", UploadImage.class);
    target.mPicThreeLeft = Utils.findRequiredViewAsType(source, R.id.pic_three_left, "field 'mPicThreeLeft'", UploadImage.class);
    target.mPicThreeRight = Utils.findRequiredViewAsType(source, R.id.pic_three_right, "field 'mPicThreeRight'", UploadImage.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cellCompanyName = null;
    target.cellCompanyLincence = null;
    target.cellCompanyArea = null;
    target.cellConnectorAddress = null;
    target.cellConnectorName = null;
    target.cellConnectorPhone = null;
    target.cellCompanyPhone = null;
    target.cellAreaPost = null;
    target.cellFaxNumber = null;
    target.cellCompanyTaxation = null;
    target.cellSettlementName = null;
    target.cellSettlementPhone = null;
    target.buttonSubmit = null;
    target.mPicOneLeft = null;
    target.mPicOneRight = null;
    target.mPicTwoLeft = null;
    target.mPicTwoRight = null;
    target.mPicThreeLeft = null;
    target.mPicThreeRight = null;
    target.tvTip = null;
    target.tvInfo = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    viewCompanyArea.setOnClickListener(null);
    viewCompanyArea = null;
    viewButtonSubmit.setOnClickListener(null);
    viewButtonSubmit = null;

    this.target = null;
  }
}
