package com.elnelin.authentication.model;

/**
 * Reply of addAuditPhoto: the stored path of the uploaded photo, under the key of its kind.
 * Gson-mapped.
 */
public class ImageUploadBean {
    public String shopPhotoUrl;
    public String businessLicenseImagePath;
    public String insCodeImagePath;
    public String taxCertificateImagePath;
}
