package com.lanretor.model;

/**
 * One repair data category of a part (getTechCategoryByProduct); logoResId is set on the client.
 */
public class RepairInquiryBean {
    public String categoryType;
    public String categoryCode;
    public String categoryName;
    public String carModelCode;
    public int logoResId;
}
