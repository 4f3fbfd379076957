package com.yy.viewcontroller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.yy.libs.org.json.JSONObject;

/**
 * A drop-down selector shown over part of a screen: the subclass's content slides down from the
 * top of the given parent over a dimmed background. A tap on the background hides it and tells
 * the delegate; a choice is passed on with select().
 */
public abstract class YYBasePartSelectorViewController {

    protected final Activity activity;
    protected final YYBasePartSelectorViewControllerDelegate delegate;
    private FrameLayout layer;
    private ViewGroup parent;

    public YYBasePartSelectorViewController(Activity activity, YYBasePartSelectorViewControllerDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** The selector's own content, made once. */
    protected abstract View getContentView();

    /** Passes a choice to the delegate. */
    protected void select(JSONObject json) {
        delegate.partSelector(this, json);
    }

    public boolean isShowing() {
        return parent != null;
    }

    public void showSelectorFromUpToDown(ViewGroup parent) {
        if (isShowing()) {
            return;
        }
        if (layer == null) {
            layer = new FrameLayout(activity);
            layer.setBackgroundColor(0x80000000);
            layer.setOnClickListener(v -> {
                hideSelector();
                delegate.partSelectorHide(this);
            });
            View content = getContentView();
            content.setClickable(true);
            layer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.parent = parent;
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TranslateAnimation down = new TranslateAnimation(0, 0, -parent.getHeight(), 0);
        down.setDuration(200);
        layer.getChildAt(0).startAnimation(down);
    }

    public void hideSelector() {
        if (isShowing()) {
            parent.removeView(layer);
            parent = null;
        }
    }
}
