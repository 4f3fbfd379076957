/*
 * Goods detail data: one GoodBean and its image list, in public fields only.
 */
package jyj.goods.info.bean;

import java.util.List;

/**
 * 商品详情：商品信息和图片
 */
public class JyjGoodsInfoBean {

    public GoodBean goods;
    public List<ImagBean> listImg;

    public static class GoodBean {
        public String id;
        public String name;
        public String unitPrice;
        /**
         * quantity and status are ints, so they read 0 when unset. A status of 0 is neither 8 nor
         * 9, so it falls under the other case.
         */
        public int quantity;
        public String areaname;
        public String productTypeText;
        public String goodsStyle;
        public String serialNumber;
        public String packageStyle;
        public String goodsUnit;
        public String oemCode;
        public String goodsRemark;
        /** 8 已售罄, 9 在售, 其它 已下架 */
        public int status;
        public String goodsType;
    }

    public static class ImagBean {
        public String originalImagePath;
    }
}
