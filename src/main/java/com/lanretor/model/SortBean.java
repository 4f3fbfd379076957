package com.lanretor.model;

/**
 * One sort choice of the list drawer: its index, label, and the sort type sent to the server.
 */
public class SortBean {
    public int position;
    public String des;
    public String type;

    public SortBean(int position, String des, String type) {
        this.position = position;
        this.des = des;
        this.type = type;
    }
}
