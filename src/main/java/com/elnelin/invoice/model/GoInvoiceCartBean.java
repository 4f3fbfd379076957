package com.elnelin.invoice.model;

import java.util.List;

/**
 * Reply of goInvoiceCart: the orders waiting for an invoice and their total. Gson-mapped.
 */
public class GoInvoiceCartBean {

    public String order_cash;
    public List<InvoiceCartListBean> invoiceCartList;

    public static class InvoiceCartListBean {
        public String id;
        public String goodsImage;
        public String goodsInfo;
        public String orderType;
        public String finalTime;
        public String unitPrice;
        public String finalQuantity;
        public String totalMoney;
        public String disCountFee;
    }
}
