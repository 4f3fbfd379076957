package com.autozi.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autozi.autozierp.R;

/**
 * A quantity picker: "-", the value, "+". The buttons step the value within [min, max]; each
 * change through setValue or the buttons tells the OnValueChangedListener (with this view).
 * A tap on the value goes to the text click listener (with this view), else to this view's own
 * click listener.
 */
public class HorizontalPicker extends LinearLayout {

    public interface OnValueChangedListener {
        void onValueChanged(View view, int oldValue, int newValue);
    }

    private final TextView mMinus, mValueText, mPlus;
    private int mMin = 1, mMax = Integer.MAX_VALUE, mValue = 1;
    private OnValueChangedListener mListener;
    private OnClickListener mTextClickListener;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalPicker);
            mMin = a.getInt(R.styleable.HorizontalPicker_hpMinValue, mMin);
            mMax = a.getInt(R.styleable.HorizontalPicker_hpMaxValue, mMax);
            mValue = Math.max(mMin, Math.min(mMax, a.getInt(R.styleable.HorizontalPicker_hpValue, mMin)));
            a.recycle();
        }
        float dp = getResources().getDisplayMetrics().density;
        mMinus = addCell(context, "-", (int) (32 * dp));
        mValueText = addCell(context, String.valueOf(mValue), (int) (48 * dp));
        mPlus = addCell(context, "+", (int) (32 * dp));
        mMinus.setOnClickListener(v -> setValue(mValue - 1));
        mPlus.setOnClickListener(v -> setValue(mValue + 1));
        mValueText.setOnClickListener(v -> {
            if (mTextClickListener != null) mTextClickListener.onClick(this);
            else performClick();
        });
        updateButtons();
    }

    private TextView addCell(Context context, String text, int width) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(0xff333333);
        view.setBackgroundColor(0xfff2f2f2);
        LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        lp.leftMargin = getChildCount() > 0 ? 1 : 0;
        addView(view, lp);
        return view;
    }

    private void updateButtons() {
        mMinus.setEnabled(mValue > mMin);
        mPlus.setEnabled(mValue < mMax);
        mMinus.setTextColor(mValue > mMin ? 0xff333333 : 0xffcccccc);
        mPlus.setTextColor(mValue < mMax ? 0xff333333 : 0xffcccccc);
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Sets the value, kept within [min, max]. A change is told to the listener with the value asked
     * for, so that it can check it against its own limit; one held back to the range is then told too.
     */
    public void setValue(int value) {
        int old = mValue;
        setValueTxt(value);
        int held = mValue;
        if (value != old && mListener != null) mListener.onValueChanged(this, old, value);
        if (held != value && mListener != null) mListener.onValueChanged(this, value, held);
    }

    /** Sets the value shown, kept within [min, max], without telling the listener. */
    public void setValueTxt(int value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        mValueText.setText(String.valueOf(mValue));
        updateButtons();
    }

    public void setMinValue(int min) {
        mMin = min;
        if (mValue < min) setValueTxt(min);
        updateButtons();
    }

    public void setMaxValue(int max) {
        mMax = max;
        if (mValue > max) setValueTxt(max);
        updateButtons();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    public void setOnTextClickListener(OnClickListener listener) {
        mTextClickListener = listener;
    }
}
