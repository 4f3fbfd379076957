/*
 * Two-field holder pairing a car model's id with its display name.
 */
package jyj.home.inquiry.model;

/**
 * 按VIN码查询车型的结果
 */
public class CarBean {
    public String carModelId;
    public String carModelName;
}
