package com.elleto.autozibusiness.module.askorder.model;

/**
 * Reply of a RequestApi call (按分类筛选的条件). No screen of the app reads its content.
 */
public class ConditionCategoryBean {
}
