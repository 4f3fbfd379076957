/*
 * Holds the model years of a model group as a list of strings.
 */
package com.ixlevia.repair.model;

import java.util.List;

/**
 * 车型组的年款
 */
public class CarYearBean {
   public List<String> modelYear;
}
