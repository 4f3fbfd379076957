/*
 * Holds allCheck, selectedCount and payMoney as strings, the same three totals JyjCartBean
 * carries.
 */
package jyj.cart.beans;

/**
 * 选中/取消选中进货单商品的结果
 */
public class JyjCheckBuyBean {

    private String allCheck;
    private String selectedCount;
    private String payMoney;

    public String getAllCheck() {
        return allCheck;
    }

    public String getSelectedCount() {
        return selectedCount;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
