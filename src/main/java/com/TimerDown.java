package com;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The count-down of a "get code" button: while it runs the button is off and shows the seconds
 * left ("60s"); at the end it reads "重新获取", is on again, and the listener hears it.
 */
public class TimerDown extends CountDownTimer {

    public interface TimerDownListener {
        void onFinish();
    }

    private final TextView textView;
    private TimerDownListener listener;

    public TimerDown(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public void setFinishListener(TimerDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
        if (listener != null) {
            listener.onFinish();
        }
    }
}
