package com.elnelin.coupon.model;

/**
 * Reply type of a RequestApi call; no compiled screen reads it yet.
 */
public class ExchangeCouponBean {
}
