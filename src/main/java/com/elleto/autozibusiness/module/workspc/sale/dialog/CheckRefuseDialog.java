/*
 * Centred dialog that collects a reason for refusing the selected orders. The confirm button
 * passes the trimmed text to the listener, which sends the request; cancel only calls close.
 */
package com.elleto.autozibusiness.module.workspc.sale.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.elleto.autozibusiness.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Takes the reason for refusing the chosen orders; the listener does the request.
 */
public class CheckRefuseDialog extends BaseDialog<CheckRefuseDialog> {

    /**
     * This is a separate type from CheckPassDialog's interface of the same name, with checkRefuse
     * in place of checkPass, so implementers must refer to it as
     * CheckRefuseDialog.CheckPassDialogListener.
     */
    public interface CheckPassDialogListener {
        void close();

        void checkRefuse(String reason);
    }

    private CheckPassDialogListener mListener;

    public CheckRefuseDialog(Context context, CheckPassDialogListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.dialog_check_refuse, null);
    }

    @Override
    public void setUiBeforShow() {
        EditText etReason = (EditText) findViewById(R.id.et_reason);
        // The field is cleared each time the views are prepared, so a reason typed earlier does
        // not carry over.
        etReason.setText("");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> mListener.close());
        // The text is trimmed but not otherwise checked, so an empty or blank entry reaches the
        // listener as an empty string.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mListener.checkRefuse(etReason.getText().toString().trim()));
    }

    @Override
    protected int gravity() {
        return Gravity.CENTER;
    }
}
