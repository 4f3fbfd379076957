/*
 * Maps one row of the jyj_goods table through OrmLite annotations: the goods id as the primary
 * key, a count, and the selection flag stored as text. Goods reuses these fields under its own
 * table. getDesc writes the id and count in the "goodsId|num," form that URLApi's shoppingcartInfo
 * takes.
 */
package com.common.ormlite.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A goods in the local jyj cart (kept while logged out).
 */
@DatabaseTable(tableName = "jyj_goods")
public class JyjGoods {

    @DatabaseField(id = true)
    private String goodsId;
    @DatabaseField
    private int goodsNum;
    /** "1" when selected for settling. */
    @DatabaseField
    private String selected;

    /**
     * OrmLite builds rows it reads through this no-argument constructor.
     */
    public JyjGoods() {
    }

    public JyjGoods(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        // true is stored as "1" and false as "0", the same text the String setter may be given.
        this.selected = selected ? "1" : "0";
    }

    /** Appends "goodsId|goodsNum," to the builder. */
    public void getDesc(StringBuilder builder) {
        // Calling this for each goods in turn gives, e.g., "a|2,b|1," with a trailing comma.
        builder.append(goodsId).append('|').append(goodsNum).append(',');
    }

    @Override
    public String toString() {
        return "goodsId=" + goodsId + ", goodsNum=" + goodsNum + ", selected=" + selected;
    }
}
