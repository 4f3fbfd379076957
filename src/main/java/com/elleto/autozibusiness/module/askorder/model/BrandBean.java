package com.elleto.autozibusiness.module.askorder.model;

/**
 * Reply of a RequestApi call (品牌列表). No screen of the app reads its content.
 */
public class BrandBean {
}
