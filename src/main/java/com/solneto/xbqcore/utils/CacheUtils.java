/*
 * Keeps login data and the saved user name and password as JSON strings in one private
 * SharedPreferences file, and answers membership questions from them. Each getter re-reads and
 * parses the stored JSON, so callers see the latest apply, at the cost of one parse per call.
 * Features and server configs live inside the cached LoginVO, so changing features rewrites the
 * whole login entry. isFreeOrCanUse combines the server's free switch with the per-feature expiry
 * check.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地缓存: 登录信息(token、用户功能、服务端配置)和保存的账号密码, 以及据此判断的会员规则
 */
public class CacheUtils {
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_PASSWORD = "user_password";

    private static SharedPreferences sp() {
        // Looked up on each call; Android hands back the same instance for a given file name.
        return UtilInitial.INSTANCE.getContext().getSharedPreferences("xbqcore-cache", Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        // Any stored login JSON counts as logged in; the token itself is not checked.
        return getLoginData() != null;
    }

    public static LoginVO getLoginData() {
        // With no stored entry the JSON string is null and Gson yields null, which every caller
        // here treats as logged out.
        return GsonUtils.fromJson(sp().getString(KEY_LOGIN_DATA, null), LoginVO.class);
    }

    public static void setLoginData(LoginVO loginData) {
        sp().edit().putString(KEY_LOGIN_DATA, GsonUtils.toJson(loginData)).apply();
    }

    public static String getToken() {
        LoginVO loginData = getLoginData();
        // Logged out yields an empty string, which HttpUtils then sends as the token header.
        return loginData == null ? "" : loginData.getToken();
    }

    /**
     * 保存的账号密码, 未保存时为 null
     */
    public static RegisterUserDto getUserPassword() {
        return GsonUtils.fromJson(sp().getString(KEY_USER_PASSWORD, null), RegisterUserDto.class);
    }

    public static void setUserNamePassword(String userName, String password) {
        // Stored as RegisterUserDto JSON, so the market and channel filled by its constructor are
        // saved along with the credentials.
        sp().edit().putString(KEY_USER_PASSWORD, GsonUtils.toJson(new RegisterUserDto(userName, password))).apply();
    }

    /**
     * 自动登录的账号没有保存的密码, 不能退出或注销
     */
    public static boolean isAutoLogin() {
        // true only when logged in and no credentials were saved; logged out gives false.
        return isLogin() && getUserPassword() == null;
    }

    public static void exitLogin() {
        // Removes both entries in one edit, so afterwards isLogin is false and getUserPassword
        // returns null.
        sp().edit().remove(KEY_LOGIN_DATA).remove(KEY_USER_PASSWORD).apply();
    }

    public static Map<String, String> getConfigs() {
        LoginVO loginData = getLoginData();
        // Never returns null: a missing login or config map gives a new empty map.
        return loginData == null || loginData.getConfigs() == null ? new HashMap<>() : loginData.getConfigs();
    }

    public static String getConfig(String key, String defaultValue) {
        String value = getConfigs().get(key);
        // A key mapped to null also falls back to the default.
        return value == null ? defaultValue : value;
    }

    public static String getConfig(SysConfigEnum config) {
        // Gives null when the key is absent, so isFree compares with the constant on the left.
        return getConfig(config.getKey(), null);
    }

    public static void setUserFeatures(List<UserFeatureVO> userFeatures) {
        LoginVO loginData = getLoginData();
        // Only the feature list changes; token, configs and the rest are written back as they
        // were.
        loginData.setUserFeatures(userFeatures);
        setLoginData(loginData);
    }

    /**
     * 服务端配置本应用免费
     */
    public static boolean isFree() {
        // Only the exact string "1" counts; a missing config or any other value means not free.
        return "1".equals(getConfig(SysConfigEnum.IS_FREE));
    }

    /**
     * 已登录且拥有未过期的该功能
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        if (loginData == null || loginData.getUserFeatures() == null) {
            return false;
        }
        // Several entries for the same feature are fine: the first usable one returns true.
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            // Unlimited features match at any time; limited ones need expireTime strictly after
            // now, so now + 1000 passes while a value equal to now already fails.
            if (userFeature.getFeature() == feature
                    && (!userFeature.isLimitExpireTime() || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        // isFree runs first, so when the app is free the feature list is not read.
        return isFree() || canUse(feature);
    }
}
