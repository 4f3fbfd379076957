package com.elleto.autozibusiness.module.home.model;

/** The reply of mobileCheckupdate. Its content is not read. */
public class UpdateBean {
}
