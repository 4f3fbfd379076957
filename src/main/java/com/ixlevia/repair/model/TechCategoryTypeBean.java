/*
 * Describes one category type by its id, name, deepest level, two int values for its selected and
 * unselected states, and a selected flag.
 */
package com.ixlevia.repair.model;

/**
 * 技术分类类型(诊断、维修拆装、钣金、电路图、故障码)
 */
public class TechCategoryTypeBean {
   public String id;
   public String name;
   public int levelMax;
   public int res_selected;
   public int res_unselected;
   public boolean selected;

   /**
    * Three int parameters sit side by side, so levelMax, res_selected and res_unselected must be
    * passed in exactly this order.
    */
   public TechCategoryTypeBean(String id, String name, int levelMax, int res_selected, int res_unselected, boolean selected) {
      this.id = id;
      this.name = name;
      this.levelMax = levelMax;
      this.res_selected = res_selected;
      this.res_unselected = res_unselected;
      this.selected = selected;
   }
}
