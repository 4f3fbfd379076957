package com.lanretor.model;

/**
 * A name/id pair of the filter drawer (an option or an area).
 */
public class FilterBean {
    public String name;
    public String id;

    public FilterBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
