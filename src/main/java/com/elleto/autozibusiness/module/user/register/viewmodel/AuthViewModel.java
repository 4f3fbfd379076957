package com.elleto.autozibusiness.module.user.register.viewmodel;

import com.cropper.imagepicker.ImagePicker;
import com.elleto.autozibusiness.api.RequestApi;

/** View model of the certification page. The first commit only constructs it. */
public class AuthViewModel {

    private final RequestApi mRequestApi;
    private final ImagePicker mImagePicker;

    public AuthViewModel(RequestApi requestApi, ImagePicker imagePicker) {
        this.mRequestApi = requestApi;
        this.mImagePicker = imagePicker;
    }
}
