/*
 * Holds the login reply that CacheUtils keeps as JSON: user id, token, gold-coin count, feature
 * list and a string-to-string config map. The setters let cached data be changed in place, as
 * CacheUtils.setUserFeatures does before writing the whole object back. formatFeatures turns the
 * feature list into one display line.
 */
package com.solneto.xbqcore.net.common.vo;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 登录结果: 用户、token、用户功能和服务端配置
 */
public class LoginVO {
    private String userId;
    private String token;
    private Integer goldCoin;
    private List<UserFeatureVO> userFeatures;
    private Map<String, String> configs;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    /**
     * 例如 "录屏会员 2025-01-31到期"
     */
    public String formatFeatures() {
        List<String> list = new ArrayList<>();
        // Locale.CHINA fixes the output format whatever the device locale; dates come out in the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (UserFeatureVO feature : userFeatures) {
            // A feature without a time limit shows 永久; a limited one shows its expiry in
            // yyyy-MM-dd form followed by 到期.
            String expire = feature.isLimitExpireTime() ? format.format(new Date(feature.getExpireTime())) + "到期" : "永久";
            list.add(feature.getFeature().getDesc() + " " + expire);
        }
        // Joined with a full-width comma and no trailing separator, so two features give
        // "first，second" and an empty list gives an empty string.
        return TextUtils.join("，", list);
    }
}
