/*
 * Base request body whose constructor reads market and channel from the app's manifest meta-data,
 * so every subclass sends both fields.
 */
package com.solneto.xbqcore.net;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 所有请求体的基类, 带上应用市场和渠道(取自清单的 meta-data)
 */
public class BaseDto {
    public String appMarket;
    public String agencyChannel;

    public BaseDto() {
        appMarket = MetaDataUtils.getMetaDataInApp("APP_MARKET");
        agencyChannel = MetaDataUtils.getMetaDataInApp("AGENCY_CHANNEL");
    }
}
