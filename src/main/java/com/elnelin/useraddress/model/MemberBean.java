package com.elnelin.useraddress.model;

/**
 * Reply of goCompleteUserInfo: the member form's values. areaFlag "0" locks the area.
 * Gson-mapped.
 */
public class MemberBean {
    public String areaFlag;
    public String areaId;
    public String areaName;
    public String connector;
    public String mobile;
    public String address;
    public String email;
}
