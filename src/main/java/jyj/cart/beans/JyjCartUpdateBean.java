/*
 * Holds payMoney and selectedCount as strings after a quantity change.
 */
package jyj.cart.beans;

/**
 * 修改进货单商品数量的结果
 */
public class JyjCartUpdateBean {

    private String payMoney;
    private String selectedCount;

    public String getPayMoney() {
        return payMoney;
    }

    public String getSelectedCount() {
        return selectedCount;
    }
}
