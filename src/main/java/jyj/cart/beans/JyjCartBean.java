/*
 * Data holder for the purchase list: goods grouped by seller, with list-wide allCheck,
 * selectedCount and payMoney kept as strings. No code here fills the fields. Only the seller-level
 * selected flag and each item's checked value and quantity have setters, so the screen can change
 * those in place.
 */
package jyj.cart.beans;

import java.util.List;

/**
 * 进货单列表：按商家分组的商品
 */
public class JyjCartBean {

    /**
     * One entry per seller group; null until filled.
     */
    private List<ShoppingCartsEntity> shoppingCarts;
    private String allCheck;
    private String selectedCount;
    private String payMoney;

    public List<ShoppingCartsEntity> getShoppingCarts() {
        return shoppingCarts;
    }

    public String getAllCheck() {
        return allCheck;
    }

    public String getSelectedCount() {
        return selectedCount;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public static class ShoppingCartsEntity {
        private String sellerName;
        /**
         * A primitive, so it reads false until set, while the String fields stay null.
         */
        private boolean selected;
        private List<ListEntity> list;

        public String getSellerName() {
            return sellerName;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String goodsId;
            /**
             * Text, unlike the seller's boolean selected flag; setChecked stores whatever string
             * it is given.
             */
            private String checked;
            private String goodsImgPath;
            private String goodsName;
            private String unitPrice;
            private String productTypeText;
            /**
             * Kept as text, and setOrderingQuantity replaces it as is, so any number parsing falls
             * to the caller.
             */
            private String orderingQuantity;

            public String getGoodsId() {
                return goodsId;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public String getGoodsImgPath() {
                return goodsImgPath;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getProductTypeText() {
                return productTypeText;
            }

            public String getOrderingQuantity() {
                return orderingQuantity;
            }

            public void setOrderingQuantity(String orderingQuantity) {
                this.orderingQuantity = orderingQuantity;
            }
        }
    }
}
