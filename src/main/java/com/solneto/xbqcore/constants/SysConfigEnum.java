/*
 * Server config items, each paired with the key string that getKey returns.
 */
package com.solneto.xbqcore.constants;

/**
 * 服务端下发的配置项
 */
public enum SysConfigEnum {
    WX_APPID("wxappId"),
    /**
     * 值为 "1" 时本应用在当前市场免费
     */
    IS_FREE("is_free");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
