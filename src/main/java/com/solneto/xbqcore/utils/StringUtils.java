package com.solneto.xbqcore.utils;

import android.text.TextUtils;

public class StringUtils {
    /**
     * 用分隔符连接各部分
     */
    public static String concat(String separator, Object... parts) {
        return TextUtils.join(separator, parts);
    }

    /**
     * null、空白或 "null" 都算空
     */
    public static boolean isNullStr(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }
}
