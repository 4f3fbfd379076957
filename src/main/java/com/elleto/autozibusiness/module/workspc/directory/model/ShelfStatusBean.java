package com.elleto.autozibusiness.module.workspc.directory.model;

/**
 * A shelf filter of the catalogue: 2 on the shelf, 3 off it.
 */
public class ShelfStatusBean {
    public int shelfStatus;
    public String name;

    public ShelfStatusBean(int shelfStatus, String name) {
        this.shelfStatus = shelfStatus;
        this.name = name;
    }
}
