/*
 * Serializable holder of goods-list filter conditions, so it can travel whole in a Bundle or
 * Intent extra.
 */
package jyj.goods.list.bean;

import java.io.Serializable;

/**
 * 商品列表的筛选条件（搜索内容、分类、车型、区域、品质、排序）
 */
public class FilterBean implements Serializable {

    /** 搜索内容 */
    public String content;
    public String name;
    /** vin / oem / keyWords / carModel / category ... */
    public String key;
    public String id;
    /** 0 关键词, 1 VIN, 2 OE */
    public int type;

    public String vin;
    public String oem;
    public String keywords;

    public String categoryId;
    public String categoryName;
    /**
     * Serializing this bean also serializes category, so that type must be Serializable too.
     */
    public JyjSecondCategoryBean.CategorySecondListBean category;

    public String carName;
    public String carLogo;
    public String carLogoId;
    public String carModel;
    public String carModelId;
    public String carSeries;
    public String carSeriesId;

    public String areaId;
    public String productType;
    public String Orderby;
    /** 侧滑菜单选中的类型：category / carLogo / carSeries / carModel */
    public String drawerType;

    @Override
    public String toString() {
        // Shows only key, id, name, type and drawerType; the other filters are left out.
        return "FilterBean{key=" + key + ", id=" + id + ", name=" + name + ", type=" + type
                + ", drawerType=" + drawerType + "}";
    }

    /** 已选的筛选条件 */
    public static class SelectItem implements Serializable {
        public String name;
        public String type;

        public SelectItem(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
