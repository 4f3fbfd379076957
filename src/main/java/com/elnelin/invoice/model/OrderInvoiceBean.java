package com.elnelin.invoice.model;

/**
 * Reply type of a RequestApi call; no compiled screen reads it yet.
 */
public class OrderInvoiceBean {
}
