/*
 * One feature the user owns, kept inside the cached LoginVO; canUse and formatFeatures read
 * expireTime only when limitExpireTime is true.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.FeatureEnum;

/**
 * 用户拥有的功能; limitExpireTime 时到 expireTime(毫秒)为止
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private boolean limitExpireTime;
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
