/*
 * Paid features, each carrying a display description returned by getDesc.
 */
package com.solneto.xbqcore.constants;

/**
 * 服务端的收费功能
 */
public enum FeatureEnum {
    SCREEN_CAPTURE("录屏会员"),
    GOLD_COIN("金币");

    private final String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
