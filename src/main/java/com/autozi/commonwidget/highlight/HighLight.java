package com.autozi.commonwidget.highlight;

import android.content.Context;

/** The guide highlight of a screen; its callers only create it with the screen's context. */
public class HighLight {

    private final Context mContext;

    public HighLight(Context context) {
        mContext = context;
    }
}
