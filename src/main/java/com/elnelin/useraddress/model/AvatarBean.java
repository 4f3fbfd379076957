package com.elnelin.useraddress.model;

/**
 * Reply of editUserImg: the address of the stored avatar. Gson-mapped.
 */
public class AvatarBean {
    public String imgUrl;
}
