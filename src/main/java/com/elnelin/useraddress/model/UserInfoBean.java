package com.elnelin.useraddress.model;

/**
 * Reply of userInformation: status, points-mall flag ("true"), service phone, avatar and
 * company of the user. Gson-mapped.
 */
public class UserInfoBean {
    private String partyStatus;
    private String isIntegralMall;
    private String customerCarePhone;
    private String userImage;
    private String partyName;
    private String loginName;

    public String getPartyStatus() {
        return partyStatus;
    }

    public String getIsIntegralMall() {
        return isIntegralMall;
    }

    public String getCustomerCarePhone() {
        return customerCarePhone;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getPartyName() {
        return partyName;
    }
}
