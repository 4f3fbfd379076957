/*
 * Forwards item clicks from a category selection dialog to MallOrderConfirmActivity, passing the
 * dialog along with the click arguments; the constructor is private, so instances come only from
 * create.
 */
package com.elnelin.order;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class CategorySelectItemClickListener implements AdapterView.OnItemClickListener {
  private final MallOrderConfirmActivity activity;

  private final AlertDialog dialog;

  private CategorySelectItemClickListener(MallOrderConfirmActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static AdapterView.OnItemClickListener create(MallOrderConfirmActivity activity,
      AlertDialog dialog) {
    return new CategorySelectItemClickListener(activity, dialog);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int index, long id) {
    // Hands the dialog captured at creation and all four click arguments, unchanged, to the
    // activity's _lambda$showCategorySelectDialog$1.
    activity._lambda$showCategorySelectDialog$1(dialog, parent, view, index, id);
  }
}
