package com.elnelin.invoice.model;

import java.util.List;

/**
 * Reply of listOrderInvoice: one page of the orders of an invoice state, rows of the invoice
 * cart's shape. Gson-mapped.
 */
public class OrderInvoiceBean {
    public int curPageNo;
    public int totalPages;
    public List<GoInvoiceCartBean.InvoiceCartListBean> list;
}
