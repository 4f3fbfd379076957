/*
 * Data holder for a list of top-level categories; each entry exposes id, name and image path
 * through getters and has a public field for its sub-categories.
 */
package jyj.goods.list.bean;

import java.util.List;

/**
 * 商品筛选条件：一级分类
 */
public class JyjConditionBean {

    /**
     * There is no initializer and no setter, so getCategoryList can return null.
     */
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {
        private String id;
        private String name;
        private String imgPath;
        /** 展开后加载的二级分类 */
        public JyjSecondCategoryBean secondCategoryBeen;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
