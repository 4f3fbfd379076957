/*
 * Holds a list of model groups, each with a name, a data code and a selected flag.
 */
package com.ixlevia.repair.model;

import java.util.List;

/**
 * 车系下的车型组
 */
public class CarLogoTwoBean {
   public List<ModelGroupList> modelGroupList;

   public static class ModelGroupList {
      public String modelName;
      public String dataCode;
      public boolean selected;
   }
}
