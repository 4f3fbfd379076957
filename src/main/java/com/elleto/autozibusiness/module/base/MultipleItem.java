package com.elleto.autozibusiness.module.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of a multi-type list: its type and the bean it shows. */
public class MultipleItem implements MultiItemEntity {

    private final int itemType;
    private final Object data;

    public MultipleItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
