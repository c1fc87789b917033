/*
 * Three payment channel constants that carry no extra data.
 */
package com.solneto.xbqcore.constants;

/**
 * 下单时的支付方式; MIAODAO_WXPAY 为在微信小程序内完成的微信支付
 */
public enum PayTypeEnum {
    ALIPAY_APP,
    WXPAY_APP,
    MIAODAO_WXPAY
}
