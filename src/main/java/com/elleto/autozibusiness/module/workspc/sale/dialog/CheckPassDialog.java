/*
 * Confirm dialog for passing the selected orders under review, centred on screen. Its message
 * depends on the order type set before the views are prepared, and the two buttons only call the
 * listener, which does the work.
 */
package com.elleto.autozibusiness.module.workspc.sale.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elleto.autozibusiness.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Asks to confirm that the chosen orders pass review; the listener does the request.
 */
public class CheckPassDialog extends BaseDialog<CheckPassDialog> {

    public interface CheckPassDialogListener {
        void close();

        void checkPass();
    }

    private CheckPassDialogListener mListener;
    /**
     * Starts at the sale order type, so a dialog that is never given a type asks about orders.
     */
    private String mOrderType = "10";

    public CheckPassDialog(Context context, CheckPassDialogListener listener) {
        super(context);
        mListener = listener;
    }

    /** "10" asks about sale orders, any other type about returns. */
    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.dialog_check_pass, null);
    }

    /**
     * The message is read from mOrderType at the moment this runs, so setOrderType has to be
     * called before the dialog is shown.
     */
    @Override
    public void setUiBeforShow() {
        ((TextView) findViewById(R.id.tv_content)).setText("10".equals(mOrderType) ? "确定审核通过所选订单吗？" : "确定审核通过所选退单吗？");
        // Neither button dismisses the dialog in this code; closing it is left to the listener's
        // close and checkPass.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> mListener.close());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mListener.checkPass());
    }

    @Override
    protected int gravity() {
        return Gravity.CENTER;
    }
}
