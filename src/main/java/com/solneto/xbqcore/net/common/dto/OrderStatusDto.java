/*
 * Request body naming the order whose payment state orderStatus asks for, using the number
 * ConfirmOrderVO returned.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class OrderStatusDto extends BaseDto {

    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
