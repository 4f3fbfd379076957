package com.elnelin.register.model;

/**
 * A province row; used only as a list element type.
 */
public class ProvinceBean {
    public String areaId;
    public String areaName;
}
