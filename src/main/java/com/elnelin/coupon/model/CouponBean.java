package com.elnelin.coupon.model;

import java.util.List;

/**
 * A page of the user's coupons (myCoupons), shown by UserDiscountMainActivity; the fields are the
 * ones the checkout's coupon list reads. Gson-mapped.
 */
public class CouponBean {
    public int totalPages;
    public List<ListBean> list;

    public static class ListBean {
        public String amount;
        public String currentAmount;
        public String useEndTime;
        public String type;
    }
}
