/*
 * Order status reply; only the payment status is read from it.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.PayStatusEnum;

public class OrderVO {
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
