package com.elleto.autozibusiness.module.home.model;

/** A time range of the home dashboard's popup: its label and the status sent for it. */
public class TimeAreaBean {

    public String name;
    public String status;
    public boolean isSelected;

    public TimeAreaBean(String name, String status, boolean isSelected) {
        this.name = name;
        this.status = status;
        this.isSelected = isSelected;
    }
}
