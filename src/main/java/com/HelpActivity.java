/*
 * A screen that steps through the drawable ids that showHelp passes in the images extra, showing
 * one per tap and finishing after the last.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;

/**
 * Shows help pictures one after another; a tap on a picture shows the next, and after the last
 * the screen closes.
 */
public class HelpActivity extends YYNavActivity {

    private static final String EXTRA_IMAGES = "images";

    private int[] images;
    private int index;
    private ImageView imageView;

    public static void showHelp(Activity activity, int... drawables) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra(EXTRA_IMAGES, drawables);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_help);
        navBar.setTitle(getString(R.string.common_help_title));
        images = getIntent().getIntArrayExtra(EXTRA_IMAGES);
        imageView = (ImageView) findViewById(R.id.common_help_image);
        imageView.setOnClickListener(v -> showNext());
        // Shows the first picture; with no array or an empty one this finishes at once.
        showNext();
    }

    private void showNext() {
        // index counts the pictures already shown: with two ids, onCreate shows the first, the
        // first tap shows the second and the second tap closes.
        if (images == null || index >= images.length) {
            finish();
            return;
        }
        imageView.setImageResource(images[index++]);
    }
}
