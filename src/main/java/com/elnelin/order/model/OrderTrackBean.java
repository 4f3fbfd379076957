package com.elnelin.order.model;

/**
 * Reply type of a RequestApi call that no screen of the app makes; nothing is read from it.
 */
public class OrderTrackBean {
}
