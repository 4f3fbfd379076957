package com.elnelin.register.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getAreas: the areas under one parent. An AreaBean is also handed back by the area
 * picker in an extra, so it is Serializable. Gson-mapped.
 */
public class AreasBean {

    public List<AreaBean> areaList;

    public static class AreaBean implements Serializable {
        public String areaId;
        public String areaName;
    }
}
