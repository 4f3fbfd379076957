package com.elnelin.authentication.model;

/**
 * Reply of goCertification: what the certification form is filled with. Gson-mapped.
 */
public class CertificationBean {
    public String connector;
    public String phone;
    public String name;
    public String email;
    public String areaName;
    public String address;
    public String areaId;
    public String shopPhotoUrl;
    public String businessLicenseUrl;
    public String organizationCodeUrl;
    public String taxRegistrationUrl;
}
