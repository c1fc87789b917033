/*
 * Request body extending BaseDto that carries a single order number, set by its constructor.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class MergeFeatureFromOrderDto extends BaseDto {

    public String orderNo;

    public MergeFeatureFromOrderDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
