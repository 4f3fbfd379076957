/*
 * Groups the brand logos that share one first letter, each with its logoName, logoCode and
 * logoUrl.
 */
package com.ixlevia.repair.model;

import java.util.ArrayList;

/**
 * 车辆品牌: 同一首字母的一组
 */
public class CarLogoBean {
   public String firstWord;
   public ArrayList<CarLogoList> carLogoList;

   public static class CarLogoList {
      public String logoName;
      public String logoCode;
      public String logoUrl;

      public CarLogoList() {
      }
   }
}
