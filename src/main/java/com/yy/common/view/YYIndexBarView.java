/*
 * Draws the letters evenly spaced down its height and maps each touch's y position to one of those
 * slots. Down and move events paint the hover background and call the listener with true only when
 * the slot changes. Any other action clears the background and the remembered slot, then calls the
 * listener with false and the letter under the finger. An empty letter list draws nothing and
 * leaves touches unhandled.
 */
package com.yy.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of index letters. Touching or sliding over it reports the letter under the
 * finger; while touched the bar takes the hover colour as background.
 */
public class YYIndexBarView extends View {

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouched, String letter, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnTouchLetterChangeListenner listener;
    private int hoverColor = 0x33000000;
    /**
     * Slot last reported as touched, -1 when none, so moving within one letter's slot does not
     * repeat the callback.
     */
    private int touchedIndex = -1;

    public YYIndexBarView(Context context) {
        this(context, null);
    }

    public YYIndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        // Null becomes an empty list, so drawing and touch handling can rely on a non-null list.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        invalidate();
    }

    public void setHoverColor(int color) {
        hoverColor = color;
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // The baseline is the slot's centre minus half of ascent plus descent; ascent is
            // negative, so each glyph sits vertically centred in its slot.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // The slot comes from the touch's share of the height: y 135 on a 260 px bar with 26
        // letters gives 13.5, truncated to 13. The next line clamps touches above or below the bar
        // to the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(hoverColor);
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchLetterChange(true, letters.get(index), index);
                    }
                }
                return true;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                touchedIndex = -1;
                if (listener != null) {
                    listener.onTouchLetterChange(false, letters.get(index), index);
                }
                return true;
        }
    }
}
