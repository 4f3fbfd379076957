/*
 * Shows a centered dialog with three text fields and cancel and confirm buttons; confirm hands the
 * three trimmed texts to the listener set with setOnConfirmListener. Confirm does not close the
 * dialog and does not check the fields, so the listener decides whether to dismiss it and has to
 * cope with empty strings.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.elleto.autozibusiness.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Ship confirmation: takes the carrier (driver) name, its phone and the freight.
 */
public class ConfirmDialog extends BaseDialog<ConfirmDialog> {

    public interface OnConfirmListener {
        void onConfirm(String company, String code, String money);
    }

    private OnConfirmListener mListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * The click handler reads this field at click time, so it can be set before or after the
     * dialog is shown; with no listener, confirm does nothing.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.dialog_confirm_ship, null);
    }

    /**
     * The lambdas capture these EditTexts and read them only when confirm is tapped, so they pass
     * what the user typed, not what the fields held when the dialog opened.
     */
    @Override
    public void setUiBeforShow() {
        EditText etCompany = (EditText) findViewById(R.id.et_company);
        EditText etCode = (EditText) findViewById(R.id.et_code);
        EditText etMoney = (EditText) findViewById(R.id.et_money);
        // Cancel only dismisses; the listener is not called.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(etCompany.getText().toString().trim(), etCode.getText().toString().trim(),
                        etMoney.getText().toString().trim());
            }
        });
    }

    @Override
    protected int gravity() {
        return Gravity.CENTER;
    }
}
