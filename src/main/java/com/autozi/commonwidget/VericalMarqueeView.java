package com.autozi.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.autozi.autozierp.R;

import java.util.List;

/** Shows its views one at a time, each sliding up out as the next slides in, every app:vmInterval ms (3000). */
public class VericalMarqueeView extends ViewFlipper {

    public VericalMarqueeView(Context context) {
        this(context, null);
    }

    public VericalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int interval = 3000;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VericalMarqueeView);
            interval = a.getInt(R.styleable.VericalMarqueeView_vmInterval, interval);
            a.recycle();
        }
        setFlipInterval(interval);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    /** Replaces the shown views and starts cycling through them (when there are two or more). */
    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
        if (views.size() > 1) startFlipping();
    }
}
