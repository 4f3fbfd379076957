/*
 * Serializable holder of one image URL, carried in intent extras.
 */
package com.image;

import java.io.Serializable;

public class ImgBean implements Serializable {
    public String fileDomainUrl;

    public ImgBean(String fileDomainUrl) {
        this.fileDomainUrl = fileDomainUrl;
    }
}
