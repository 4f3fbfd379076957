package com.elleto.autozibusiness.module.askorder.entity;

/**
 * Reply of a RequestApi call (渠道列表). No screen of the app reads its content.
 */
public class ChannelListBean {
}
