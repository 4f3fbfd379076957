package com.autozi.autozierp;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * Robolectric's legacy graphics decode no picture file for ImageView.setImageURI, and native
 * graphics has no Linux Arm library; a drawable read from the file's path stands in, so the
 * rotating car's frames show. Set for every test in robolectric.properties.
 */
@Implements(ImageView.class)
public class ShadowFileImageView extends ShadowView {
    @RealObject
    ImageView real;

    @Implementation
    protected void setImageURI(Uri uri) {
        real.setImageDrawable(uri == null ? null : Drawable.createFromPath(uri.getPath()));
    }
}
