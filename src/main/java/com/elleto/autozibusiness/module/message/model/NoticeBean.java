package com.elleto.autozibusiness.module.message.model;

import java.util.List;

/**
 * Reply of the system notice request (systemHint).
 */
public class NoticeBean {
    public List<Notice> list;

    public static class Notice {
        public String id;
        public String title;
        public String content;
        public String createTime;
    }
}
