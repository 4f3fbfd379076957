package com.common.ormlite.domain;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A goods in the local mall cart (kept while logged out); same fields as the jyj one, own table.
 */
@DatabaseTable(tableName = "mall_goods")
public class Goods extends JyjGoods {

    public Goods() {
    }

    public Goods(String goodsId) {
        super(goodsId);
    }
}
