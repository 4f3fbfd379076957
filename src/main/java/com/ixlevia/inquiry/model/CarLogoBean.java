/*
 * Carries the chosen car's brand code, brand name, logo name and model code; because it is
 * Serializable, it can be put into an Intent or a Bundle.
 */
package com.ixlevia.inquiry.model;

import java.io.Serializable;

/**
 * 已选车辆(技师问诊用): 厂商编码、厂商名称、品牌名称及车型编码
 */
public class CarLogoBean implements Serializable {
   public String carBrandCode;
   public String carBrandName;
   public String carLogoName;
   public String carModelCode;

   /**
    * All four parameters are strings, so callers must keep this exact order.
    */
   public CarLogoBean(String carBrandCode, String carBrandName, String carLogoName, String carModelCode) {
      this.carBrandCode = carBrandCode;
      this.carBrandName = carBrandName;
      this.carLogoName = carLogoName;
      this.carModelCode = carModelCode;
   }
}
