package com.elnelin.useraddress.model;

/**
 * Reply of completeUserInfo (member form): the new party status. Gson-mapped.
 */
public class MemberResult {
    public String partyStatus;
}
