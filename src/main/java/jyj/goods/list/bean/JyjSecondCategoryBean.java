/*
 * Plain data holder: a public list of sub-categories, each a serializable id and name pair.
 */
package jyj.goods.list.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类
 */
public class JyjSecondCategoryBean {

    public List<CategorySecondListBean> categoryList;

    public static class CategorySecondListBean implements Serializable {
        public String id;
        public String name;
    }
}
