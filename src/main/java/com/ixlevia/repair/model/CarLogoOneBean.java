/*
 * Holds one brand name with its selected flag and its list of car series, each carrying a series
 * name and two codes.
 */
package com.ixlevia.repair.model;

import java.util.List;

/**
 * 品牌下的厂商及其车系
 */
public class CarLogoOneBean {
   public String carBrandName;
   public boolean selected;
   public List<CarBrandList> carBrandList;

   public static class CarBrandList {
      public String seriesName;
      public String carBrandCode;
      public String dataCode;
   }
}
