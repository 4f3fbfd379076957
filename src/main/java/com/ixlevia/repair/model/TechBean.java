/*
 * Plain holder for one technical category with its code, parent code, depth and selection flag,
 * built either field by field or from a TechCategoryBean.
 */
package com.ixlevia.repair.model;

public class TechBean {
   // 类别类型
   public String id;
   // 名称
   public String name;
   // 编码
   public String code;
   // 父级编码
   public String pcode;
   // 级别
   public int level;
   // 最大级别
   public int levelMax;
   // 是否选中
   public boolean selected;

   public TechBean(String id, String name, String code, String pcode, int level, int levelMax, boolean selected) {
      this.id = id;
      this.name = name;
      this.code = code;
      this.pcode = pcode;
      this.level = level;
      this.levelMax = levelMax;
      this.selected = selected;
   }

   /**
    * Maps categoryType into id and pCode into pcode, and always starts unselected regardless of
    * the source bean.
    */
   public TechBean(TechCategoryBean bean) {
      this.id = bean.categoryType;
      this.name = bean.name;
      this.code = bean.code;
      this.pcode = bean.pCode;
      this.level = bean.level;
      this.levelMax = bean.levelMax;
      this.selected = false;
   }
}
