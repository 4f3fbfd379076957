/*
 * Shows a bottom-sheet dialog that displays a pending amount, an order number and a mobile number,
 * and collects an SMS code to confirm a mixed-batch loan payment. setData must be called before
 * the dialog builds its view, because onCreateView reads mMixBatchBean directly. The dialog does
 * no network work itself: requesting a code, submitting the code and cancelling are each handed to
 * a separate optional listener, and any of them that is unset is simply skipped.
 */
package com.elnelin.order.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.autozi.commonwidget.TimeButton;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.elleto.b2bautozimall.R;
import com.tuo.customview.VerificationCodeView;
import com.elnelin.order.model.MixBatchBean;

public class MobileCodeDialog extends BottomBaseDialog<MobileCodeDialog> {

    private VerificationCodeView mCodeView;
    private ImageView mIvClose;
    private TextView mTvMoney;
    private TextView mTvOrderId;
    private TextView mTvMobile;
    private TextView mTvConfirm;
    private TimeButton mTimeButton;
    private MixBatchBean mMixBatchBean;

    private OnCancelListener mOnCancelListener;
    private OnSMSCodeListener mSMSCodeListener;
    private OnMixedBatchLoanListener mLoanListener;

    public MobileCodeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.mall_bottom_code_dialog, null);
        mIvClose = (ImageView) inflate.findViewById(R.id.iv_close);
        mTvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        mTvOrderId = (TextView) inflate.findViewById(R.id.tv_order);
        mTvMobile = (TextView) inflate.findViewById(R.id.tv_mobile);
        mTimeButton = (TimeButton) inflate.findViewById(R.id.tv_get_code);
        mTvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        mCodeView = (VerificationCodeView) inflate.findViewById(R.id.icv);

        mTvMoney.setText(mContext.getResources().getString(R.string.rmb, mMixBatchBean.waitPayAmount));
        mTvOrderId.setText("订单号：" + mMixBatchBean.orderHeaderId);
        mTvMobile.setText(mMixBatchBean.mobile);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Close does not dismiss the dialog here; it only notifies the cancel listener, so closing
        // is left to that listener.
        mIvClose.setOnClickListener(v -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
        });

        mTimeButton.setOnClickListener(v -> {
            // Sets up a 60-second countdown (60 * 1000 ms) on each press, then starts it before
            // asking the listener to send a code to the displayed number with the fixed type "2".
            mTimeButton.setTextAfter("s后重新获取").setTextBefore("重新获取").setLenght(60 * 1000);
            mTimeButton.startTimer();
            if (mSMSCodeListener != null) {
                mSMSCodeListener.getSMSCode(mMixBatchBean.mobile, "2");
            }
        });

        // Passes the code view's current input, whatever its length, to the loan listener; the
        // dialog stays open afterwards.
        mTvConfirm.setOnClickListener(v -> {
            if (mLoanListener != null) {
                mLoanListener.extMixedBatchLoan(mCodeView.getInputContent());
            }
        });

    }

    /**
     * Must be called before the dialog is shown, since onCreateView reads waitPayAmount,
     * orderHeaderId and mobile from this bean.
     */
    public void setData(MixBatchBean mixBatchBean) {
        this.mMixBatchBean = mixBatchBean;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public void setSMSCodeListener(OnSMSCodeListener onSMSCodeListener) {
        this.mSMSCodeListener = onSMSCodeListener;
    }

    public void setLoanListener(OnMixedBatchLoanListener loanListener) {
        this.mLoanListener = loanListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSMSCodeListener {
        void getSMSCode(String mobile, String type);
    }

    public interface OnMixedBatchLoanListener {
        void extMixedBatchLoan(String code);
    }
}
