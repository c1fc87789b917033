/*
 * Order request body naming the product sku, payment type, contact phone, description, discount
 * and remark; BaseDto's constructor runs first and fills market and channel.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.BaseDto;

import java.math.BigDecimal;

public class ConfirmOrderDto extends BaseDto {

    public String sku;
    public PayTypeEnum payType;
    public String contactPhone;
    public String description;
    public BigDecimal discount;
    public String remark;

    /**
     * discount is a BigDecimal, so Gson writes it as an exact decimal rather than a rounded
     * double.
     */
    public ConfirmOrderDto(String sku, PayTypeEnum payType, String contactPhone, String description,
                           BigDecimal discount, String remark) {
        this.sku = sku;
        this.payType = payType;
        this.contactPhone = contactPhone;
        this.description = description;
        this.discount = discount;
        this.remark = remark;
    }
}
