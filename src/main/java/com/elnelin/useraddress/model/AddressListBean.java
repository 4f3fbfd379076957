package com.elnelin.useraddress.model;

import java.util.List;

/**
 * Reply of listRecAddress: the member's delivery addresses. Gson-mapped.
 */
public class AddressListBean {
    public List<Addressbean> list;
}
