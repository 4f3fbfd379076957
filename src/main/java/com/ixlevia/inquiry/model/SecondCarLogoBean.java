/*
 * Holds one sub-brand's data code and brand name.
 */
package com.ixlevia.inquiry.model;

/**
 * 品牌下的子品牌
 */
public class SecondCarLogoBean {
   public String dataCode;
   public String brandName;
}
