/*
 * Builds an ImageAdapter from the serialized images list in the intent of the activity
 * ActivityManager reports as current. It must therefore be constructed while that activity is
 * current.
 */
package com.image;

import base.lib.util.ActivityManager;

import java.util.ArrayList;

public class ImageVM {
    private ArrayList<ImgBean> images = new ArrayList<>();
    private ImageAdapter adapter;

    public ImageVM(){
        images = (ArrayList<ImgBean>) ActivityManager.getActivity().getIntent().getExtras().getSerializable("images");
        adapter = new ImageAdapter(ActivityManager.getActivity(),images);
    }

    public ImageAdapter getAdapter() {
        return adapter;
    }
}
