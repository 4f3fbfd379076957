package com.giftpage.model;

/**
 * Reply of MAutoziIntegralGiftDetail; no field of it is read.
 */
public class GiftDetailBean {
}
