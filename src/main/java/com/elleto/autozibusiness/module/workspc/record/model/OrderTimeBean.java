package com.elleto.autozibusiness.module.workspc.record.model;

/**
 * A time range filter: its label and the range code (s001-s005) sent to the server.
 */
public class OrderTimeBean {
    public String name;
    public String time;

    public OrderTimeBean(String name, String time) {
        this.name = name;
        this.time = time;
    }
}
