/*
 * Wraps a TechCategoryBean as a top-tier row of an expandable two-level list, copying its name
 * into title and holding Level1Item rows as its children.
 */
package com.ixlevia.repair.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 技术分类-一级-Item
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
   public TechCategoryBean mTechCategoryBean;
   public String title;

   public Level0Item(TechCategoryBean bean) {
      this.title = bean.name;
      this.mTechCategoryBean = bean;
   }

   @Override
   public int getLevel() {
      return 0;
   }

   @Override
   public int getItemType() {
      // View type 1 separates this row from the second-tier rows, which report 2.
      return 1;
   }
}
