/*
 * Carries two home summary totals, both kept as strings.
 */
package com.elleto.autozibusiness.module.home.model;

public class HomeCountBean {

    //金额
    public String totalOrderInNum;

    //件数
    public String totalOrderOutNum;
}
