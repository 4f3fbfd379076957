/*
 * Holds the total price and total quantity, both as strings, from a delete.
 */
package jyj.cart.beans;

/**
 * 删除进货单商品的结果
 */
public class JyjCartDelBean {

    private String totalPrice;
    private String totalQuantity;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }
}
