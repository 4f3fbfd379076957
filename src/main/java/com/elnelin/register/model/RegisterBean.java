package com.elnelin.register.model;

/**
 * Reply of register: the new session, as YYUser.onLogin takes it, and the IM account.
 * Gson-mapped.
 */
public class RegisterBean {
    public String userNameIM;
    public String credential;
    public String token;
    public String loginName;
    public String partyStatus;
    public String areaStoreId;
    public boolean needUpdatePassword;
    public boolean isLittleB;
    public String canLogZC;
    public String canLogAZ;
    public String orgCode;
    public String orgName;
    public String b2bCode;
    public String userId;
    public String userName;
    public String b2bUserName;
    public String workType;
    public String appkey;
    public String idAppRole;
    public String idEmployee;
    public boolean isAdmin;
    public String zc_userId;
}
