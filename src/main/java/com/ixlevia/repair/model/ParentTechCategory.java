/*
 * Holds a technical category together with the first and second levels above it.
 */
package com.ixlevia.repair.model;

/**
 * 技术分类的上级路径: 当前分类及其上级(两级时 firstTechCategory 为空)
 */
public class ParentTechCategory {
   public TechCategoryBean techCategory;
   public TechCategoryBean firstTechCategory;
   public TechCategoryBean secondTechCategory;
}
