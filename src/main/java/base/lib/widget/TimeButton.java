/*
 * A countdown button driven by a main-looper Handler: startTimer sets the remaining time, disables
 * the button and posts tick each second until the time runs out, when stop restores textBefore and
 * enables it.
 */
package base.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A verification-code button. startTimer() disables it and counts down the seconds
 * ("59" + textAfter, ...); at the end it shows textBefore and can be pressed again.
 */
public class TimeButton extends Button {

    private String textAfter = "s后重新获取";
    private String textBefore = "重新获取";
    private long length = 60 * 1000;
    private long left;
    /**
     * The main looper makes every tick change the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off, so the default 60000 shows 60, 59, … 1, and the tick
            // that brings left to 0 calls stop; a length of 1500 shows 1, then 0, then stops.
            left -= 1000;
            if (left > 0) {
                setText(left / 1000 + textAfter);
                handler.postDelayed(this, 1000);
            } else {
                stop();
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        return this;
    }

    public TimeButton setLenght(long length) {
        this.length = length;
        return this;
    }

    public void startTimer() {
        // Dropping a pending tick first keeps a restart from running two chains at once.
        handler.removeCallbacks(tick);
        left = length;
        setEnabled(false);
        setText(left / 1000 + textAfter);
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        setText(textBefore);
        setEnabled(true);
    }

    /**
     * Stops the countdown; call it when the screen goes.
     */
    public void onDestroy() {
        handler.removeCallbacks(tick);
    }
}
