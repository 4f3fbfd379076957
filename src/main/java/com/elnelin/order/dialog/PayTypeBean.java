package com.elnelin.order.dialog;

/**
 * A row of the pay-type sheet: the type code, its name and whether it is picked.
 */
public class PayTypeBean {
    public String paymentType;
    public String paymentTypeName;
    public boolean isSelected;
}
