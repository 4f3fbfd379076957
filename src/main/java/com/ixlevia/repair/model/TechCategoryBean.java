package com.ixlevia.repair.model;

import java.io.Serializable;

/**
 * 技术分类
 */
public class TechCategoryBean implements Serializable {
   // 名称
   public String name;
   // 编码
   public String code;
   // 父级编码
   public String pCode;
   // 类别类型
   public String categoryType;
   // 级别
   public int level;
   // 最大级别
   public int levelMax;
   // 是否选中
   public boolean selected;
}
