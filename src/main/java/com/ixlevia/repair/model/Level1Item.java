/*
 * Wraps a TechCategoryBean as a second-tier row of the expandable list, copying its name into
 * title and holding further TechCategoryBean entries as children.
 */
package com.ixlevia.repair.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 技术分类-二级-Item
 */
public class Level1Item extends AbstractExpandableItem<TechCategoryBean> implements MultiItemEntity {
   public TechCategoryBean mTechCategoryBean;
   public String title;

   public Level1Item(TechCategoryBean bean) {
      this.title = bean.name;
      this.mTechCategoryBean = bean;
   }

   @Override
   public int getLevel() {
      return 1;
   }

   @Override
   public int getItemType() {
      // Type 2 pairs with level 1, distinguishing this row from top-tier rows of type 1.
      return 2;
   }
}
