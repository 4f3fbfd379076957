/*
 * An AppCompatImageView subclass with no behaviour of its own; both constructors only pass their
 * arguments to the parent view.
 */
package com.elnelin.account;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A photo slot of the company form.
 */
public class UploadImage extends AppCompatImageView {

    public UploadImage(Context context) {
        super(context);
    }

    public UploadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
