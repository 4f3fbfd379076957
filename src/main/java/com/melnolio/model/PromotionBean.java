package com.melnolio.model;

/**
 * Reply type of a RequestApi call; no field of it is read.
 */
public class PromotionBean {
}
