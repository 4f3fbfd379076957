package com.elnelin.collection.model;

/**
 * Reply type of a RequestApi call; no compiled screen reads it yet.
 */
public class FavoriteStoreBean {
}
