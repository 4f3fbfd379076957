package com.elnelin.message.model;

import java.util.List;

/**
 * Reply of the mall's message calls: the unread count (getMessageCount), a page of messages
 * (myMessages). Gson-mapped.
 */
public class MessageBean {
    public int count;
    public List<Message> list;

    public static class Message {
        public String messageId;
        public String title;
        public String content;
        public String createTime;
        /** "1" read. */
        public String isRead;
    }
}
