package com.elleto.autozibusiness.module.user.safety.model;

/** The reply of completeUserInfo. Its content is not read. */
public class UserInfoBean {
}
