/*
 * Reuses the product view model's loading with FeatureEnum.GOLD_COIN fixed, so callers pass no
 * argument.
 */
package com.solneto.xbqcore.ui;

import com.solneto.xbqcore.constants.FeatureEnum;

/**
 * 金币充值VM: 商品为金币
 */
public class GoldCoinViewModel extends CommonProductViewModel {

    public void loadProducts() {
        loadProducts(FeatureEnum.GOLD_COIN);
    }
}
