package com.cropper.imagepicker;

/**
 * The photo picking settings of the certification screen: whether a picked photo is cropped.
 */
public class ImagePicker {

    private boolean cropImage = true;

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }
}
