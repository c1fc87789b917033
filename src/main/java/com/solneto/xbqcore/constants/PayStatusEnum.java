/*
 * The four payment states an order can be in.
 */
package com.solneto.xbqcore.constants;

/**
 * 订单支付状态
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
