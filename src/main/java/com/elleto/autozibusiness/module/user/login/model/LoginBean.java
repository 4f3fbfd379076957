/*
 * Holds the user profile returned by a login request, in public fields filled from the response.
 * LoginViewModel copies them into YYUser and saved preferences. Most values are strings, even
 * flag-like ones such as isVip and canLogZC, while isAdmin, isLittleB and needUpdatePassword are
 * booleans.
 */
package com.elleto.autozibusiness.module.user.login.model;

public class LoginBean {

    public String canLogZC;
    public String id;
    public String canLogAZ;
    public String loginName;
    public String token;
    public String partyStatus;
    public String partyType;
    public String name;
    public String orgName;
    public String b2bCode;
    public String b2bUserName;
    public String workType;
    public String areaStoreId;
    /**
     * Passed together with userNameIM as the token for the NIM chat login.
     */
    public String credential;
    public String partyId;
    public String userId;
    public String userImage;
    public String userName;
    public String zc_userId;
    public String qxcType;
    public String email;
    public String userNameIM;
    public String appkey;
    public String idAppRole;
    public String idEmployee;
    public boolean isAdmin;
    public boolean isLittleB;
    public String connector;
    public String phone;
    public String nickName;
    public String isVip;
    public boolean needUpdatePassword;
    public String orgCode;
    public String partyName;

}
