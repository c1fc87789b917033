/*
 * Order reply read by Gson; orderNo is what OrderStatusDto later sends to check payment.
 */
package com.solneto.xbqcore.net.common.vo;

/**
 * 下单结果: 订单号和拉起支付宝用的订单串
 */
public class ConfirmOrderVO {
    private String orderNo;
    private String paymentData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
