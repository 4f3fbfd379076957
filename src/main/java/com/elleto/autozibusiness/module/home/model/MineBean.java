package com.elleto.autozibusiness.module.home.model;

/** The reply of myInfo. Its content is not read. */
public class MineBean {
}
