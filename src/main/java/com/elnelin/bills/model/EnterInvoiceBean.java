package com.elnelin.bills.model;

import java.util.List;

/**
 * The company's invoice details (enterInvoice), shown by UserBillInfoActivity. Gson-mapped.
 */
public class EnterInvoiceBean {
    public List<ListBean> list;

    public static class ListBean {
        public String invoiceTitle;
        public String taxpayerNo;
        public String bankName;
        public String bankAccount;
    }
}
