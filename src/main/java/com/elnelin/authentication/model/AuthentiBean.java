package com.elnelin.authentication.model;

/**
 * Reply of completeUserInfo: the user's login name, new party status and store. Gson-mapped.
 */
public class AuthentiBean {
    public String loginName;
    public String partyStatus;
    public String areaShoppingStoreId;
}
