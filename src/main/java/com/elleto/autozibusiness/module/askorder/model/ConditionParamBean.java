/*
 * Carries the goods search conditions as plain public strings, one per filter field, with no
 * defaults, so any field left unset stays null; nothing in this class checks or combines the
 * values.
 */
package com.elleto.autozibusiness.module.askorder.model;

/**
 * The goods search conditions that HttpParams.paramCondition sends.
 */
public class ConditionParamBean {
    public String categoryId;
    public String categoryLevel;
    public String brandIds;
    public String carModelId;
    public String keyWords;
    public String vin;
    public String oem;
    public String searchGeneral;
    public String goodsAttribute;
    public String attrOrder;
    public String type;
    public String wearingCategoryId;
    public String goodsName;
    public String gbc;
    public String gbn;
    public String carBrandId;
    public String carLogoId;
    public String carSeriesId;
}
