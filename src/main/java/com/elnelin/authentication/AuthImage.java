package com.elnelin.authentication;

/**
 * One photo slot of the certification form: the uploaded address (imgUrl), the picked local
 * file (imgUrl_local), its title, whether it is required and whether its delete mark shows.
 */
public class AuthImage {

    private String imgUrl;
    private String imgUrl_local;
    private String title;
    private boolean required;
    private boolean showDel;

    public AuthImage(String imgUrl, String imgUrl_local, String title, boolean required, boolean showDel) {
        this.imgUrl = imgUrl;
        this.imgUrl_local = imgUrl_local;
        this.title = title;
        this.required = required;
        this.showDel = showDel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl_local() {
        return imgUrl_local;
    }

    public void setImgUrl_local(String imgUrl_local) {
        this.imgUrl_local = imgUrl_local;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
