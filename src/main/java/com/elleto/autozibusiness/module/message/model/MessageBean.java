/*
 * A list of order-reminder messages. Each Message carries only string fields: ids, order type and
 * its name, time, image path, content and read status.
 */
package com.elleto.autozibusiness.module.message.model;

import java.util.List;

/** A page of order reminders (orderReminder). */
public class MessageBean {

    public List<Message> orderReminderList;

    public static class Message {
        public String messageId;
        public String orderType;
        public String orderHeaderId;
        public String orderId;
        public String createTime;
        public String orderTypeName;
        public String goodsImagePath;
        public String content;
        /** "1" unread. */
        public String messageStatus;
    }
}
