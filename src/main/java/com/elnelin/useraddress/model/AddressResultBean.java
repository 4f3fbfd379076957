package com.elnelin.useraddress.model;

/**
 * Reply of addRecAddress: the id of the address added. Gson-mapped.
 */
public class AddressResultBean {
    public String id;
}
