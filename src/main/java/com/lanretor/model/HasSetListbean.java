package com.lanretor.model;

/**
 * Reply of MAutoziGoodsGetThisGoodsSet; no field of it is read.
 */
public class HasSetListbean {
}
