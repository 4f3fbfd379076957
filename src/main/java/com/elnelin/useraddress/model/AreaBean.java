package com.elnelin.useraddress.model;

/**
 * Reply of goAddRecAddress: the member's area, which a new address lies in. Gson-mapped.
 */
public class AreaBean {
    public String areaId;
    public String areaName;
}
