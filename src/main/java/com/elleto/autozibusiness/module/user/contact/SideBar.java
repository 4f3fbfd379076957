/*
 * Draws the given initials in equal-height cells and turns touches into letter callbacks. setData
 * replaces the letters and clears the highlight. onDraw splits the view height by the letter count
 * and paints the chosen cell in a highlight colour. onTouchEvent maps the touch Y to a cell,
 * reports each new cell once, and clears the highlight when the gesture ends. mChoose, shared by
 * drawing and touch handling, is -1 when no cell is highlighted.
 */
package com.elleto.autozibusiness.module.user.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the contact list: it draws the initials it is given from top to bottom
 * and reports the letter under the finger while it is touched.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] mLetters = new String[0];
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled pixels, so the letter size follows the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(String[] letters) {
        // Null becomes an empty array, so onDraw and onTouchEvent can read length without a null
        // check.
        mLetters = letters == null ? new String[0] : letters;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // A 260-pixel bar with 26 letters gives 10-pixel cells. Letter 3 is drawn at y = 30 + 5
        // plus a third of the text size, which lowers the baseline so the glyph sits near the
        // cell's middle.
        float cell = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3377FF") : Color.GRAY);
            canvas.drawText(mLetters[i], getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or no height there are no cells, so the event goes to the default View
        // handling.
        if (mLetters.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // The cell maths in reverse: y = 35 in a 260-pixel bar with 26 letters gives 35 / 260 * 26
        // = 3.5, cut to 3. The cast truncates toward zero, so a touch less than one cell above the
        // top still maps to 0. Touches further out give an index that the range check below drops.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
            default:
                // Reporting only on a change stops a finger resting on one letter from firing
                // again on every move event.
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps this view receiving the rest of the
                // gesture.
                return true;
        }
    }
}
