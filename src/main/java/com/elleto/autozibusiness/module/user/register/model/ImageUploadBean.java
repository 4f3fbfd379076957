package com.elleto.autozibusiness.module.user.register.model;

/** The reply of imageUpload. Its content is not read. */
public class ImageUploadBean {
}
