package com.elleto.autozibusiness.module.user.register.model;

/** The reply of register. Its content is not read. */
public class RegisterBean {
}
