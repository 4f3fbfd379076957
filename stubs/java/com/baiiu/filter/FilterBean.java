// Stand-in for the DropDownMenu filter library (com.baiiu.filter.FilterBean), written from its callers.
package com.baiiu.filter;

/** One choice of a filter list: an id sent on and a name shown. */
public class FilterBean {
    private final String id;
    private final String name;

    public FilterBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
