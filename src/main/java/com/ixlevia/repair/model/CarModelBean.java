/*
 * Holds one page of car models as records, each with a name and a data code.
 */
package com.ixlevia.repair.model;

import java.util.List;

/**
 * 车型组下的车型(一页)
 */
public class CarModelBean {
   public List<CarModelList> records;

   public static class CarModelList {
      public String modelName;
      public String dataCode;
   }
}
