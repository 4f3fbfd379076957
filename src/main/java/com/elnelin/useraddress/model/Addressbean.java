package com.elnelin.useraddress.model;

/**
 * One delivery address: a row of listRecAddress, and the reply of goEditRecAddress. Gson-mapped;
 * the pickers hand id, name, phone and address back to the checkouts.
 */
public class Addressbean {
    public String id;
    public String name;
    public String phone;
    public String areaId;
    public String areaName;
    public String address;
}
