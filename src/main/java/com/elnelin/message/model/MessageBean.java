package com.elnelin.message.model;

/**
 * Reply of the mall's message calls; the unread count is read. Gson-mapped.
 */
public class MessageBean {
    public int count;
}
