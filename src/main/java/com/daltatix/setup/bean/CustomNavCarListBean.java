package com.daltatix.setup.bean;

/**
 * Reply of customNavigationCarList; no field of it is read.
 */
public class CustomNavCarListBean {
}
