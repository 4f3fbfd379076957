package com.elleto.autozibusiness.module.workspc.directory.view;

/**
 * Implemented by the catalogue screen; the price edit dialogs hand it the checked prices.
 */
public interface DirectoryGoodsEditListener {

    void onRetailPriceChanged(String ggcGoodsAttrId, String salePrice, String settlePrice, String nonTaxPrice);

    void onDistributionPriceChanged(String ggcGoodsAttrId, String distributionPrice, String distributionSettlePrice, String storePrice);
}
