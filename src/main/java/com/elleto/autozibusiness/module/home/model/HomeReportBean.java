/*
 * Sales and return figures for a home report; only num is numeric, the rest are strings.
 */
package com.elleto.autozibusiness.module.home.model;

public class HomeReportBean {

    public int num;
    public String totalSalesAmount;
    public String salesAmount;
    public String salesQuantity;
    public String returnAmount;
    public String returnQuantity;

}
