// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter (not served
// by any registry): the binding adapter that loads an image URI into an ImageView (through Glide).
package com.kelin.mvvmlight.bindingadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Shows the placeholder, then the image at the URI; an empty URI leaves the placeholder. */
    public static void setImageUri(ImageView imageView, String uri, int placeholderImageRes) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(placeholderImageRes);
        } else {
            Glide.with(imageView).load(uri).apply(RequestOptions.placeholderOf(placeholderImageRes)
                    .error(placeholderImageRes)).into(imageView);
        }
    }
}
