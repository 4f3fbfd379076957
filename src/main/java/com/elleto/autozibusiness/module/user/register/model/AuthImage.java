package com.elleto.autozibusiness.module.user.register.model;

/** A certificate image uploaded for the user's certification: its address on the server. */
public class AuthImage {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
