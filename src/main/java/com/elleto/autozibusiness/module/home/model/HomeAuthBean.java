package com.elleto.autozibusiness.module.home.model;

/** The reply of authorityList (the home screen's rights). Its content is not read. */
public class HomeAuthBean {
}
