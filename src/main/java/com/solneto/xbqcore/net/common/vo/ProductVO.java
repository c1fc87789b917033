/*
 * One product from productList: the sku that ConfirmOrderDto sends when ordering, name and
 * description, current and former price as exact BigDecimal values, and the features it grants.
 */
package com.solneto.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品
 */
public class ProductVO {
    private String sku;
    private String name;
    private String description;
    private BigDecimal oldPrice;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
