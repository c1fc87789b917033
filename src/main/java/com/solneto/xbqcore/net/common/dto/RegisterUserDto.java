/*
 * Holds a user name and password; CacheUtils stores it as JSON, and isAutoLogin treats a missing
 * entry as having no saved password.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

/**
 * 注册和登录的请求体, 也是本地保存的账号密码
 */
public class RegisterUserDto extends BaseDto {

    public String userName;
    public String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
