package com.elnelin.login.model;

/**
 * Login reply, also returned by the goods-control and user-phone calls, which read the chat
 * target (userName) and its shown name (nickName). Gson-mapped.
 */
public class LoginBean {
    public String userName;
    public String nickName;
}
