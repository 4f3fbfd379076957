package com.wbviewpage.model;

/**
 * The reply of RequestApi.MAutoziPromotionGetCoupon (taking a coupon); no field of it is read.
 */
public class CouponResult {
}
