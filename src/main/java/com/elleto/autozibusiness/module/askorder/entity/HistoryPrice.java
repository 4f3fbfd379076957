package com.elleto.autozibusiness.module.askorder.entity;

/**
 * Reply of a RequestApi call (历史报价). No screen of the app reads its content.
 */
public class HistoryPrice {
}
