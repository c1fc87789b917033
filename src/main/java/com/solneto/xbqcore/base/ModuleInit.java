/*
 * Contract each app module implements to run startup code and declare permissions.
 */
package com.solneto.xbqcore.base;

import android.content.Context;

import java.util.List;

/**
 * 模块初始化：Application.onCreate 时逐个调用各模块的 onCreate
 */
public interface ModuleInit {
    void onCreate(Context context);

    /**
     * 模块需要的运行时权限
     */
    List<String> requiredPermissions();
}
