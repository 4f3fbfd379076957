package com.elleto.autozibusiness.module.user.register.model;

/** The reply of getCert. Its content is not read. */
public class CertificationBean {
}
