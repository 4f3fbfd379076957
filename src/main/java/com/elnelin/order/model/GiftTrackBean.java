package com.elnelin.order.model;

/**
 * Reply of queryKD: the tracking of an order's gifts, in the shape of OrderTrackBean.
 */
public class GiftTrackBean extends OrderTrackBean {
}
