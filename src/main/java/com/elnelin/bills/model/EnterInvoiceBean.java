package com.elnelin.bills.model;

/**
 * Reply type of a RequestApi call; no compiled screen reads it yet.
 */
public class EnterInvoiceBean {
}
