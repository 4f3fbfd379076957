package com.elleto.autozibusiness.module.workspc.directory.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A catalogue row: type 0 holds a DistributionBean.ListData, type 1 a RetailBean.ListData;
 * shelfStatus is the filter the row was loaded under.
 */
public class DirectoryMultiItem implements MultiItemEntity {
    private int type;
    private int shelfStatus;
    private Object data;

    public DirectoryMultiItem(int type, int shelfStatus, Object data) {
        this.type = type;
        this.shelfStatus = shelfStatus;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public Object getData() {
        return data;
    }
}
