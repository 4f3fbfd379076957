/*
 * Holds one page of the goods list with its page numbers, plus the areas offered for filtering.
 */
package jyj.goods.list.bean;

import java.util.List;

/**
 * 商品列表（分页）和可选区域
 */
public class GoodListBean {

    public GoodsListBean goodsList;
    public List<AreaBean> areaList;

    public static class GoodsListBean {
        /**
         * Both ints, so they read 0 when the data omits them.
         */
        public int curPageNo;
        public int totalPages;
        public List<GoodsBean> list;
    }

    public static class GoodsBean {
        public String id;
        public String name;
        public String quantity;
        public String productTypeText;
        public String unitPrice;
        public String goodsImagePath;
        public String areaname;
    }

    public static class AreaBean {
        public String id;
        public String name;

        /**
         * Returns name as the display text for a picker.
         */
        public String getPickerViewText() {
            return name;
        }
    }
}
